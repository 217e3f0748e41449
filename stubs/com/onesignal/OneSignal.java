// Stand-in for the OneSignal push SDK's entry point (a push service: plain stand-in): startInit(Context)
// gives a builder, "mInitBuilder" holds the current one, and init(..) starts the client, keeping the
// context, sender (Google project number) and app id it was given.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder mInitBuilder = new Builder();

    public static Context context;
    public static String projectNumber;
    public static String appId;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static class Builder {
        public Context mContext;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption = OSInFocusDisplayOption.InAppAlert;
    }

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    public static void init(Context context, String projectNumber, String appId) {
        OneSignal.context = context;
        OneSignal.projectNumber = projectNumber;
        OneSignal.appId = appId;
    }
}
