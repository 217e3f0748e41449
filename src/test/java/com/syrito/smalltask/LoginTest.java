package com.syrito.smalltask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import app.core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Phone {

    @Test
    public void seededUserSignsIn() throws Exception {
        Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
        ((EditText) login.findViewById(R.id.emailid)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.passwordid)).setText("demo123");
        login.findViewById(R.id.loginbtn).performClick();
        settle();
        PreferenceStore store = new PreferenceStore(login);
        assertTrue(store.isLoggedIn());
        assertEquals(backend.users.get("demo@example.com").hash, store.getHash());
        assertTrue(login.isFinishing());
    }
}
