package app.core;

import com.syrito.smalltask.Splash;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationCallback implements d.c.c.q.b_2 {

    public final Splash splash;

    public GeoLocationCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(Object response) {
        // A missing "country_name" throws before anything is written. A missing "ip" throws after
        // the new country is already committed.
        JSONObject json = (JSONObject) response;
        try {
            splash.preferences.getEditor().putString("country", json.getString("country_name")).commit();
            splash.preferences.getEditor().putString("save_ip", json.getString("ip")).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
