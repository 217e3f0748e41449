package com.syrito.smalltask;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import d.k.o1;

public class YourAppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        o1.g_2 dd = o1.d(this);
        o1.o notice = o1.o.Notification;
        dd.i = false;
        dd.j = notice;
        dd.g = true;
        if (o1.C.i) {
            dd.j = o1.C.j;
        }
        o1.C = dd;

        {
            // Take the context held by the settings and clear it there
            Context context = o1.C.a;
            o1.C.a = null;

            try {
                String googleProjectNumber = null;
                String appId = null;

                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                googleProjectNumber = bundle.getString("onesignal_google_project_number");
                if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                    googleProjectNumber = googleProjectNumber.substring(4);

                appId = bundle.getString("onesignal_app_id");

                o1.m_2 logLevel = o1.C.b;
                o1.n visualLogLevel = o1.C.c;

                o1.a(context, googleProjectNumber, appId);

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }


    }

}
