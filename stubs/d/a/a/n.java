// Stand-in for AdColony's reward listener (an ad service: plain stand-in).
package d.a.a;

public interface n {
    default void a(l_2 ad) {
    }
}
