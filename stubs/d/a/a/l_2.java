// Stand-in for AdColony's interstitial ad (an ad service: plain stand-in): c() shows it once, telling
// its listener it opened, the reward listener, then its listener it closed; b() tells it expired.
package d.a.a;

public class l_2 {

    public final m_2 listener;
    public boolean shown;

    public l_2(m_2 listener) {
        this.listener = listener;
    }

    public boolean c() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.b(this);
        if (p.b().o != null) {
            p.b().o.a(this);
        }
        listener.a(this);
        return true;
    }

    public boolean b() {
        return shown;
    }
}
