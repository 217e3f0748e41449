// Stand-in for AdColony's interstitial listener (an ad service: plain stand-in).
package d.a.a;

public abstract class m_2 {

    public abstract void c(l_2 ad);

    public void a(l_2 ad) {
    }

    public void a(o zone) {
    }

    public void b(l_2 ad) {
    }
}
