// Stand-in for Toasty under its obfuscated name: plain toasts with the text.
package g.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast b(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
