// Stand-in for Volley's Response listeners under their obfuscated names.
package d.c.c;

public class q {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }
}
