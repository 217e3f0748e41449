// Stand-in for AdColony's logger (an ad service: plain stand-in).
package d.a.a;

import android.util.Log;

public class a3 {

    public static final int f = Log.WARN;

    public static void a(int level, String message) {
        Log.println(level, "AdColony", message);
    }
}
