// Stand-in for AppCompat's Toolbar: the platform Toolbar under the AndroidX name (the AAR's
// resources can't be merged by this build).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
