package app.core;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.syrito.smalltask.Spin_play;

/**
 * Closes the dialog, finishes the host activity and stops its countdown.
 */
public class SpinPlayExitListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Spin_play.ExitPrompt activity;

    public SpinPlayExitListener(Spin_play.ExitPrompt activity, Dialog dialog) {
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
