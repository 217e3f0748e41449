// Stand-in for Volley's StringRequest under its obfuscated name: the answer's body as text.
package d.c.c.w;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import d.c.c.o;
import d.c.c.q;

import java.nio.charset.Charset;

public class k_2 extends o<String> {

    public final q.b_2<String> listener;

    public k_2(int method, String url, q.b_2<String> listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
