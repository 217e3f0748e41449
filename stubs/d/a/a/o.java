// Stand-in for AdColony's zone (an ad service: plain stand-in).
package d.a.a;

public class o {
}
