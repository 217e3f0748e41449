// Stand-in for AdColony's controller holder under its obfuscated name (an ad service: plain
// stand-in): "c" tells whether AdColony was configured, b() gives the controller, whose "o" is the
// reward listener.
package d.a.a;

public class p {

    public static boolean c;
    public static p controller;

    public n o;

    public static p b() {
        if (controller == null) {
            controller = new p();
        }
        return controller;
    }
}
