/*
 * Registration screen. signup() posts the trimmed name and email and the untrimmed password to
 * appConfig.registerUrl through Login_Activity.post, and SignupPrompt hands the reply to
 * Login_Activity.answer. A successful reply therefore stores the session and finishes this screen
 * just as a login does. A refused one shows the server's message with an ok button driven by
 * SignupCancelListener.
 */
package com.syrito.smalltask;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import app.core.SignupCancelListener;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class Singup_Activity extends AppCompatActivity {

    public AppConfig appConfig;
    public EditText nameInput, emailInput, passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singup);
        appConfig = new AppConfig();
        nameInput = findViewById(R.id.nameid);
        emailInput = findViewById(R.id.emailid);
        passwordInput = findViewById(R.id.passwordid);
    }

    public void signup(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("name", nameInput.getText().toString().trim());
        params.put("email", emailInput.getText().toString().trim());
        params.put("password", passwordInput.getText().toString());
        Login_Activity.post(this, appConfig.registerUrl, params, new SignupPrompt());
    }

    public class SignupPrompt implements Response.Listener<String> {
        public final Singup_Activity activity = Singup_Activity.this;

        @Override
        public void onResponse(String response) {
            // The email is read from the field again when the reply arrives, so text edited during
            // the request is what gets stored.
            Login_Activity.answer(activity, response, emailInput.getText().toString().trim(), new SignupCancelListener(this));
        }
    }
}
