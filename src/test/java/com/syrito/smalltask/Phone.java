package com.syrito.smalltask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import backend.Backend;

import com.android.volley.RequestQueue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests and the start command share: the server replacement of stubs/, a phone whose VPN
 * is off, and waiting until every request sent has had its answer delivered.
 */
public abstract class Phone {

    static final AtomicInteger inFlight = new AtomicInteger();

    public Backend backend;
    public Application app;

    @Before
    public void startPhone() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        vpn(false);
        if (d.a.a.p.queue == null) {
            d.a.a.p.e(app).addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    inFlight.incrementAndGet();
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    inFlight.decrementAndGet();
                }
            });
        }
    }

    @After
    public void stopPhone() {
        backend.stop();
    }

    public void vpn(boolean up) {
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_VPN, 0, true, state));
    }

    /** Runs the main thread until every answer is in (20 s at most). */
    public static void settle() throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (inFlight.get() > 0 && System.nanoTime() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
