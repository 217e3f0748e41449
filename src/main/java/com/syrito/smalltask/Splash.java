/*
 * The start screen. When appConfig reports a VPN, onCreate shows a toast, hides the task buttons
 * and stops. Otherwise it requests appConfig.geoIpUrl with GeoLocationCallback and
 * ErrorLogCallback, and opens Login_Activity on top when no user is logged in. Each task button
 * then opens, through open(), the activity named like its view id.
 */
package com.syrito.smalltask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import app.core.ErrorLogCallback;
import app.core.GeoLocationCallback;
import app.core.PreferenceStore;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import g.a.a.e_2;

public class Splash extends AppCompatActivity {

    public PreferenceStore preferences;
    public AppConfig appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new PreferenceStore(this);
        appConfig = new AppConfig();

        // A VPN hides the real country, so the app goes no further while one is up
        if (appConfig.isVpnConnected(this)) {
            e_2.a(this, getString(R.string.vpn_not_allow2), Toast.LENGTH_LONG).show();
            findViewById(R.id.tasks).setVisibility(View.GONE);
            // Returning here also skips the location request and the login screen.
            return;
        }

        Volley.newRequestQueue(this).add(new JsonObjectRequest(appConfig.geoIpUrl, new GeoLocationCallback(this), new ErrorLogCallback(this)));

        if (!preferences.isLoggedIn()) {
            // The login screen is started over this one, so Splash stays beneath and shows again
            // once sign-in finishes the login screen.
            startActivity(new Intent(this, Login_Activity.class));
        }
    }

    // A task button's id names the screen that it opens
    public void open(View view) {
        // The class name is the app's package name plus the id's entry name: a button whose id is
        // Top_Users starts that package's Top_Users. An id with no matching registered activity
        // makes startActivity throw.
        startActivity(new Intent().setClassName(this, getPackageName() + "." + getResources().getResourceEntryName(view.getId())));
    }
}
