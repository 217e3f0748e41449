/*
 * Signs in with the first Google account found on the device. google() reads the account's
 * address, derives a name from it and posts both to appConfig.loginUrl2 through
 * Login_Activity.post. SignInPrompt then passes the reply to Login_Activity.answer. With no Google
 * account, AccountPrompt shows an alert instead and nothing is sent. The email field is set before
 * the post and read again when the reply arrives.
 */
package com.syrito.smalltask;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import app.core.GoogleSignInCancelListener;
import app.core.GoogleSignInDismissListener;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class Google_Sigin extends AppCompatActivity {

    public AppConfig appConfig;
    public String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sigin);
        appConfig = new AppConfig();
    }

    public void google(View view) {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            new AccountPrompt().show();
            return;
        }
        // Only the first account is used when several exist; a Google account's name is its email
        // address.
        email = accounts[0].name;
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("name", email.split("@")[0]);
        Login_Activity.post(this, appConfig.loginUrl2, params, new SignInPrompt());
    }

    /**
     * Used only when the device has no Google account; its ok button gets
     * GoogleSignInDismissListener, which reaches the activity through this prompt.
     */
    public class AccountPrompt {
        public final Google_Sigin activity = Google_Sigin.this;

        public void show() {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setIcon(R.drawable.bell_ic);
            alert.setTitle(" Oops... !");
            alert.setMessage("Add a Google account to this device first.");
            alert.setPositiveButton("ok", new GoogleSignInDismissListener(this));
            alert.create().show();
        }
    }

    public class SignInPrompt implements Response.Listener<String> {
        public final Google_Sigin activity = Google_Sigin.this;

        @Override
        public void onResponse(String response) {
            // Volley calls this on the main thread with the raw reply. The email stored on success
            // is the one google() picked, not anything the server returns.
            Login_Activity.answer(activity, response, email, new GoogleSignInCancelListener(this));
        }
    }
}
