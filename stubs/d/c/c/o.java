// Stand-in for Volley's Request under its obfuscated name, handing on to the served Volley:
// "m" is the retry policy and d() gives the form parameters.
package d.c.c;

import com.android.volley.Request;

import java.util.Map;

public abstract class o<T> extends Request<T> {

    public f_2 m;

    public o(int method, String url, q.a_2 errorListener) {
        super(method, url, error -> errorListener.a(new u(error)));
    }

    public Map<String, String> d() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return d();
    }
}
