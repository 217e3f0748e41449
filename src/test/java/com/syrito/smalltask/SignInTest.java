/*
 * Checks the three sign-in paths against the backend, each by filling or tapping the real views
 * and calling settle() before reading any result. Success is judged from PreferenceStore: the
 * logged-in flag, the email and the hash must match the backend user. The hash matters because the
 * backend's data, score and payment pages accept it in place of the password. A refusal must
 * appear as dialog text and leave the store logged out. Once the dialog's positive button is
 * tapped, no dialog text may remain.
 */
package com.syrito.smalltask;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.widget.EditText;

import app.core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Phone {

    /**
     * Shared by both password tests: signs in the seeded demo user with the given password and
     * returns the screen, so callers can check whether it finished.
     */
    Login_Activity login(String password) throws Exception {
        Login_Activity login = open(Login_Activity.class);
        ((EditText) login.findViewById(R.id.emailid)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.passwordid)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        settle();
        return login;
    }

    @Test
    public void seededUserSignsIn() throws Exception {
        Login_Activity login = login("demo123");
        PreferenceStore store = new PreferenceStore(app);
        assertTrue(store.isLoggedIn());
        assertEquals("demo@example.com", store.getEmail());
        // The backend mints this hash when it creates the user and returns it on sign-in; its
        // later pages match the sent password field against it.
        assertEquals(backend.users.get("demo@example.com").hash, store.getHash());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedInDialog() throws Exception {
        Login_Activity login = login("wrong");
        // Text of the backend's refusal for an unknown email or a mismatched password.
        assertTrue(dialogText().contains("Wrong email or password."));
        assertFalse(new PreferenceStore(app).isLoggedIn());
        assertFalse(login.isFinishing());
        // button1 is the platform id of an alert dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals("", dialogText());
    }

    @Test
    public void newUserSignsUp() throws Exception {
        Singup_Activity signup = open(Singup_Activity.class);
        ((EditText) signup.findViewById(R.id.nameid)).setText("Ann");
        ((EditText) signup.findViewById(R.id.emailid)).setText("ann@example.com");
        ((EditText) signup.findViewById(R.id.passwordid)).setText("pw1");
        signup.findViewById(R.id.signupbtn).performClick();
        settle();
        // The backend requires a non-empty name, email and password and an unused email; this
        // email is new, so an account and its hash are created.
        assertEquals(backend.users.get("ann@example.com").hash, new PreferenceStore(app).getHash());
        assertTrue(new PreferenceStore(app).isLoggedIn());
    }

    @Test
    public void googleAccountOfDeviceSignsIn() throws Exception {
        // Robolectric's shadow AccountManager now reports one Google account. On this path the
        // backend creates unknown emails with the name sent and no password; that name is expected
        // to be the part before the at sign.
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("sam@gmail.com", "com.google"));
        Google_Sigin google = open(Google_Sigin.class);
        google.findViewById(R.id.googlebtn).performClick();
        settle();
        assertEquals("sam", backend.users.get("sam@gmail.com").name);
        assertEquals("sam@gmail.com", new PreferenceStore(app).getEmail());
        assertTrue(new PreferenceStore(app).isLoggedIn());
    }

    @Test
    public void deviceWithoutGoogleAccountIsTold() throws Exception {
        Google_Sigin google = open(Google_Sigin.class);
        google.findViewById(R.id.googlebtn).performClick();
        settle();
        assertTrue(dialogText().contains("Add a Google account"));
        // Only the seeded user remains, so no account was created on a device without a Google
        // account.
        assertEquals(1, backend.users.size());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals("", dialogText());
    }
}
