// Stand-in for AdColony's entry point (an ad service: plain stand-in): configuring marks AdColony
// ready, and a rewarded video request is filled at once with an ad for that zone.
package d.a.a;

import android.app.Activity;

public class b_2 {

    public static boolean a(Activity activity, String appId, String zoneId) {
        p.c = true;
        return true;
    }

    public static boolean a(String zoneId, m_2 listener) {
        listener.c(new l_2(listener));
        return true;
    }
}
