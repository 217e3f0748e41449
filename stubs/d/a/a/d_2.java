// Stand-in for AdColony's ad options (an ad service: plain stand-in).
package d.a.a;

public class d_2 {
}
