/*
 * Email-and-password sign-in screen that also holds the two static helpers the other screens
 * share. post() sends a form-encoded POST through Volley. answer() reads the server's JSON reply:
 * on success it stores the session and finishes the calling screen; otherwise it shows the
 * server's message in an alert. login() chains them: it posts the fields to appConfig.loginUrl,
 * and LoginPrompt hands the reply to answer(). signup() and google() only open the other sign-in
 * screens.
 */
package com.syrito.smalltask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import app.core.LoginCancelListener;
import app.core.PreferenceStore;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import g.a.a.e_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {

    public AppConfig appConfig;
    public EditText emailInput, passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        appConfig = new AppConfig();
        emailInput = findViewById(R.id.emailid);
        passwordInput = findViewById(R.id.passwordid);
    }

    // Signed in on the sign-up or Google screen: back to the launcher's tasks
    @Override
    public void onRestart() {
        super.onRestart();
        if (new PreferenceStore(this).isLoggedIn()) {
            finish();
        }
    }

    public void signup(View view) {
        startActivity(new Intent(this, Singup_Activity.class));
    }

    public void google(View view) {
        startActivity(new Intent(this, Google_Sigin.class));
    }

    public void login(View view) {
        Map<String, String> params = new HashMap<>();
        // The email is trimmed here and again when the reply is handled, so the text sent and the
        // text stored match; the password is sent exactly as typed.
        params.put("email", emailInput.getText().toString().trim());
        params.put("password", passwordInput.getText().toString());
        post(this, appConfig.loginUrl, params, new LoginPrompt());
    }

    // Shows the server's refusal; the answer's listener hands it the dialog's button
    public class LoginPrompt implements Response.Listener<String> {
        /**
         * LoginCancelListener is given this prompt and reaches the screen through this field.
         */
        public final Login_Activity activity = Login_Activity.this;

        @Override
        public void onResponse(String response) {
            answer(activity, response, emailInput.getText().toString().trim(), new LoginCancelListener(this));
        }
    }

    public static void post(Activity activity, String url, Map<String, String> params, Response.Listener<String> listener) {
        // On a network or server error, the error's text, this activity and Toast.LENGTH_LONG go
        // to e_2.a, and show() is called on what it returns; the listener is not called then.
        Request request = new StringRequest(Request.Method.POST, url, listener, error -> e_2.a(activity, "" + error, Toast.LENGTH_LONG).show()) {
            @Override
            public Map<String, String> getParams() {
                // Volley encodes this map as the POST body when the request is sent; the caller's
                // map is returned as is, not copied.
                return params;
            }
        };
        // First attempt waits 50000 ms, then one retry; a backoff multiplier of 1 makes Volley
        // double the timeout, so the retry waits 100000 ms before the error callback.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        // A new request queue is made on every call.
        Volley.newRequestQueue(activity).add(request);
    }

    // Accepted: the email and the server's hash are stored and the user is logged in. Refused: the
    // server's message is shown with the given button.
    public static void answer(Activity activity, String response, String email, DialogInterface.OnClickListener cancel) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply without error throws here and ends in the catch, showing nothing.
            if (!jsonObject.getBoolean("error")) {
                PreferenceStore preferences = new PreferenceStore(activity);
                preferences.setEmail(email);
                // The hash is read after the email is saved, so a reply lacking hash leaves the
                // email stored but the user not logged in.
                preferences.setHash(jsonObject.getString("hash"));
                preferences.setLoggedIn(true);
                // Closing the calling screen returns to whatever opened it.
                activity.finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setIcon(R.drawable.bell_ic);
                alert.setTitle(" Sorry... !");
                alert.setMessage(jsonObject.getString("message"));
                // Each screen passes its own listener, so the ok button's effect is decided by the
                // caller.
                alert.setPositiveButton("ok", cancel);
                alert.create().show();
            }
        } catch (JSONException e) {
            // Unreadable replies are only logged; the screen stays as it was.
            e.printStackTrace();
        }
    }
}
