package app.core;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.syrito.smalltask.Spin3;

/**
 * Closes the dialog, finishes the host activity and stops its countdown.
 */
public class Spin3ExitListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Spin3.ExitPrompt activity;

    public Spin3ExitListener(Spin3.ExitPrompt activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.activity.finish();
        // A CountDownTimer keeps ticking after finish(), so it is cancelled and the field cleared.
        CountDownTimer timer = activity.activity.timer;
        if (timer != null) {
            timer.cancel();
            activity.activity.timer = null;
        }
    }
}
