package app.core;

import com.syrito.smalltask.Splash;

public class ErrorLogCallback implements d.c.c.q.a_2 {

    public ErrorLogCallback(Splash splash) {
    }

    @Override
    public void a(d.c.c.u error) {
        // Only logs the error; nothing is retried or stored.
        error.printStackTrace();
    }
}
