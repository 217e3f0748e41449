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
        o1.g_2 settings = o1.d(this);
        settings.i = false;
        settings.j = o1.o.Notification;
        settings.g = true;
        if (o1.C.i) {
            settings.j = o1.C.j;
        }
        o1.C = settings;

        {
            // Take the context held by the settings and clear it there
            Context context = o1.C.a;
            o1.C.a = null;

            try {
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                String googleProjectNumber = bundle.getString("onesignal_google_project_number");
                if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                    googleProjectNumber = googleProjectNumber.substring(4);

                String appId = bundle.getString("onesignal_app_id");

                o1.a(context, googleProjectNumber, appId);

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }


    }

}
