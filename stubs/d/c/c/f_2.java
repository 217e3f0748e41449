// Stand-in for Volley's DefaultRetryPolicy under its obfuscated name.
package d.c.c;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {
    public f_2(int timeoutMs, int retries, float backoff) {
        super(timeoutMs, retries, backoff);
    }
}
