// Stand-in for Picasso's entry point under its obfuscated name, handing on to the served Picasso
// 2.5.2: a() gives the loader for the running application, a(url) a request, a(view, callback)
// loads the image into the view.
package d.n.b;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class u {

    public final RequestCreator request;

    public u(RequestCreator request) {
        this.request = request;
    }

    public static u a() {
        return new u(null);
    }

    public u a(String url) {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new u(Picasso.with(application).load(url));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void a(ImageView view, Callback callback) {
        request.into(view, callback);
    }
}
