// Stand-in for Volley's VolleyError under its obfuscated name: wraps the served Volley's error.
package d.c.c;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause);
    }
}
