/*
 * Volley error listener that only prints the error's stack trace; the Splash given to the
 * constructor is not stored.
 */
package app.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syrito.smalltask.Splash;

public class ErrorLogCallback implements Response.ErrorListener {

    public ErrorLogCallback(Splash splash) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
