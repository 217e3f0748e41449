// Stand-in for AppCompat's activity base (AppCompatActivity) under its obfuscated name: the
// Toolbar becomes the platform action bar, and "e" is the default back handling.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class l_2 extends Activity {

    public final Back e = new Back();

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar o() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    public static class Bar {
        public final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void c(boolean homeAsUp) {
            bar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void d(boolean showHome) {
            bar.setDisplayShowHomeEnabled(showHome);
        }

        public void e(boolean homeEnabled) {
            bar.setHomeButtonEnabled(homeEnabled);
        }
    }

    public class Back {
        public void a() {
            finish();
        }
    }
}
