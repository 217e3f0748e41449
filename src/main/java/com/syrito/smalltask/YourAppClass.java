/*
 * Sets up the OneSignal push library when the app process starts. It builds an init builder,
 * stores it in OneSignal's static mInitBuilder, then reads a project number and an app id from the
 * manifest meta-data and passes both to OneSignal.init. The builder and mInitBuilder are shared
 * static state of that library, so the builder has to be stored before its context is read back
 * from it and cleared.
 */
package com.syrito.smalltask;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.onesignal.OneSignal;

public class YourAppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // When the previously stored builder asked for its display option to be carried over, that
        // option replaces the Notification default set just above.
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;

        {
            // Take the context held by the builder and clear it there
            Context context = OneSignal.mInitBuilder.mContext;
            OneSignal.mInitBuilder.mContext = null;

            try {
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                String googleProjectNumber = bundle.getString("onesignal_google_project_number");
                // Only values longer than four characters are trimmed, by dropping the first four;
                // a shorter value or null reaches init unchanged.
                if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                    googleProjectNumber = googleProjectNumber.substring(4);

                String appId = bundle.getString("onesignal_app_id");

                OneSignal.init(context, googleProjectNumber, appId);

            } catch (Throwable t) {
                // Any Throwable lands here, for example when the meta-data bundle is null; it is
                // only printed, so the app keeps starting without init having run.
                t.printStackTrace();
            }
        }


    }

}
