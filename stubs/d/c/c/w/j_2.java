// Stand-in for Volley's JsonObjectRequest: the answer's body parsed as a JSON object.
package d.c.c.w;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import d.c.c.o;
import d.c.c.q;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class j_2 extends o<Object> {

    public final q.b_2 listener;

    public j_2(int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.a(response);
    }
}
