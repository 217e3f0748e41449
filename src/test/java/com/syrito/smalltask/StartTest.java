/*
 * Covers application start-up and the first screens. The splash screen is expected to ask the
 * backend's geo page, which answers with the caller's address and a country looked up from the
 * seed. The splash stores both values and moves on to login, unless a VPN is reported, in which
 * case it only shows a toast. Button tests first drain the splash's own start intent, so each tap
 * reads the intent it caused.
 */
package com.syrito.smalltask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.core.GeoLocationCallback;
import app.core.PreferenceStore;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Phone {

    @Test
    public void applicationStartsPushClientWithManifestIds() {
        // The push client records its context and ids in static fields, which are read here after
        // the application has started.
        assertSame(app, OneSignal.context);
        assertEquals("703322744261", OneSignal.projectNumber);
        assertEquals("0c6e1c7e-5a6e-4b1a-9d8c-3f2b7a4e9d10", OneSignal.appId);
    }

    @Test
    public void splashStoresCountryAndOpensLogin() throws Exception {
        Splash splash = open(Splash.class);
        assertEquals("India", splash.preferences.getCountry());
        assertEquals("127.0.0.1", splash.preferences.getPreferences().getString("save_ip", null));
        assertEquals(Login_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesNoFurtherWithVpn() throws Exception {
        vpn(true);
        Splash splash = open(Splash.class);
        assertEquals(splash.getString(R.string.vpn_not_allow2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.preferences.getPreferences().contains("country"));
        assertFalse(splash.findViewById(R.id.Withdrow).isShown());
    }

    /**
     * Clicks a view and returns the class name of the activity it started; if nothing was started,
     * getNextStartedActivity gives null and this throws.
     */
    static String tap(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherButtonsOpenTasksAndSignInScreens() throws Exception {
        Splash splash = open(Splash.class);
        // Discards the login intent the splash starts by itself, which would otherwise be returned
        // for the first tap.
        shadowOf(splash).getNextStartedActivity();
        assertEquals(Withdrow.class.getName(), tap(splash, R.id.Withdrow));
        Login_Activity login = open(Login_Activity.class);
        assertEquals(Singup_Activity.class.getName(), tap(login, R.id.signupbtn));
        assertEquals(Google_Sigin.class.getName(), tap(login, R.id.googlebtn));
        // Called directly to mimic a return to the screen: while signed out the screen stays, and
        // once signed in it is expected to finish.
        login.onRestart();
        assertFalse(login.isFinishing());
        signedIn();
        login.onRestart();
        assertTrue(login.isFinishing());
    }

    @Test
    public void geoAnswerWithoutIpKeepsOnlyCountry() throws Exception {
        Splash splash = open(Splash.class);
        new GeoLocationCallback(splash).onResponse(new JSONObject().put("country_name", "Nepal"));
        PreferenceStore store = new PreferenceStore(app);
        assertEquals("Nepal", store.getCountry());
        // An answer with an ip but no country_name changes nothing: the country stays Nepal and
        // the saved address stays the one from the splash run.
        new GeoLocationCallback(splash).onResponse(new JSONObject().put("ip", "10.1.1.1"));
        assertEquals("Nepal", store.getCountry());
        assertEquals("127.0.0.1", store.getPreferences().getString("save_ip", null));
    }
}
