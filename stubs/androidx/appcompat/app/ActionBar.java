// Stand-in for AppCompat's ActionBar: hands on to the platform action bar that the Toolbar became.
package androidx.appcompat.app;

public class ActionBar {

    public final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void setHomeButtonEnabled(boolean homeEnabled) {
        bar.setHomeButtonEnabled(homeEnabled);
    }
}
