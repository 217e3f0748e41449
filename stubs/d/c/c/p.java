// Stand-in for Volley's RequestQueue under its obfuscated name: the served Volley queue over
// HttpURLConnection, with no cache; a(o) adds a request with its retry policy.
package d.c.c;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class p extends RequestQueue {

    public p() {
        super(new NoCache(), new BasicNetwork(new HurlStack()));
    }

    public void a(o<?> request) {
        if (request.m != null) {
            request.setRetryPolicy(request.m);
        }
        add(request);
    }
}
