// Stand-in for the OneSignal push SDK's entry point under its obfuscated name (a push service:
// plain stand-in): d(Context) gives settings, "C" holds the current ones, and a(..) starts the
// client, keeping the context, sender (Google project number) and app id it was given.
package d.k;

import android.content.Context;

public class o1 {

    public static g_2 C = new g_2();

    public static Context context;
    public static String projectNumber;
    public static String appId;

    public enum o { None, InAppAlert, Notification }

    public static class g_2 {
        public Context a;
        public boolean g;
        public boolean i;
        public o j = o.InAppAlert;
    }

    public static g_2 d(Context context) {
        g_2 settings = new g_2();
        settings.a = context;
        return settings;
    }

    public static void a(Context context, String projectNumber, String appId) {
        o1.context = context;
        o1.projectNumber = projectNumber;
        o1.appId = appId;
    }
}
