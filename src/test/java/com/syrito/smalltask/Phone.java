package com.syrito.smalltask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.PreferenceStore;

import backend.Backend;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests and the start command share: the server replacement of stubs/, a phone with no VPN
 * network, and waiting until every request sent, and every image asked for, has been delivered.
 */
@Config(shadows = Phone.WatchedVolley.class, instrumentedPackages = "com.android.volley.toolbox.Volley")
public abstract class Phone {

    static final Set<Request<?>> inFlight = ConcurrentHashMap.newKeySet();

    public Backend backend;
    public Application app;

    @Before
    public void startPhone() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        inFlight.clear();
    }

    /** Every Volley.newRequestQueue call gives one queue, made by Volley, whose requests are watched. */
    @Implements(Volley.class)
    public static class WatchedVolley {
        static RequestQueue queue;

        @Implementation
        public static synchronized RequestQueue newRequestQueue(Context context) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context, (BaseHttpStack) null);
                queue.addRequestEventListener((request, event) -> {
                    if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                        inFlight.add(request);
                    } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                        inFlight.remove(request);
                    }
                });
            }
            return queue;
        }
    }

    @After
    public void stopPhone() {
        backend.stop();
    }

    /** The seeded user, signed in as Login_Activity leaves them. */
    public PreferenceStore signedIn() {
        PreferenceStore store = new PreferenceStore(app);
        store.setEmail("demo@example.com");
        store.setHash(backend.users.get("demo@example.com").hash);
        store.setLoggedIn(true);
        return store;
    }

    public static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.setupActivity(screen);
        settle();
        return activity;
    }

    /** The text of the views in the dialog shown last, or "" when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Each shown text (with its error) and image of the view and its children, as [id: text]. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        String shown = view instanceof TextView ? ((TextView) view).getText()
                + (((TextView) view).getError() == null ? "" : " (error: " + ((TextView) view).getError() + ")")
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null ? "an image" : "";
        if (view.isShown() && !shown.isEmpty()) {
            String id = view.getId() > 0 ? idName(view) : null;
            texts.append(" [").append(id == null ? "" : id + ": ").append(shown).append("]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void vpn(boolean up) {
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_VPN, 0, true, state));
    }

    /** Runs the main thread until every answer and image is in (20 s at most). */
    public static void settle() throws Exception {
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            // Picasso hands its images over after a delay on the phone's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(imagesLoading() ? 50 : 0));
            Thread.sleep(10);
        } while ((!inFlight.isEmpty() || imagesLoading()) && System.nanoTime() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an image view still waits for Picasso (its unfinished loads, kept by target, are not public). */
    static boolean imagesLoading() throws ReflectiveOperationException {
        java.lang.reflect.Field loads = Picasso.class.getDeclaredField("targetToAction");
        loads.setAccessible(true);
        return !((Map<?, ?>) loads.get(Picasso.with(RuntimeEnvironment.getApplication()))).isEmpty();
    }
}
