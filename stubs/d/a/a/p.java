// Stand-in for AdColony's controller holder under its obfuscated name (an ad service: plain
// stand-in): "c" tells whether AdColony was configured, b() gives the controller, whose "o" is the
// reward listener. e(Context) gives the app's one Volley queue (d.c.c.p), started on first use.
package d.a.a;

import android.content.Context;

public class p {

    public static boolean c;
    public static p controller;
    public static d.c.c.p queue;

    public n o;

    public static p b() {
        if (controller == null) {
            controller = new p();
        }
        return controller;
    }

    public static synchronized d.c.c.p e(Context context) {
        if (queue == null) {
            queue = new d.c.c.p();
            queue.start();
        }
        return queue;
    }
}
