/*
 * Volley JSON listener that saves a geo-IP response's country name and IP into the Splash screen's
 * preferences.
 */
package app.core;

import com.android.volley.Response;
import com.syrito.smalltask.Splash;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationCallback implements Response.Listener<JSONObject> {

    public final Splash splash;

    public GeoLocationCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(JSONObject json) {
        try {
            // Each value is committed on its own, so if "ip" is missing the country is already
            // stored before the JSONException is caught and logged.
            splash.preferences.getEditor().putString("country", json.getString("country_name")).commit();
            splash.preferences.getEditor().putString("save_ip", json.getString("ip")).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
