/*
 * Exit handler for the spin-play screen's dialog. It dismisses the dialog, finishes the activity,
 * and cancels the activity's countdown timer if one is set, then clears that reference.
 */
package app.core;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.syrito.smalltask.Spin_play;

public class SpinPlayExitListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Spin_play.ExitPrompt host;

    public SpinPlayExitListener(Spin_play.ExitPrompt host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.activity.finish();
        CountDownTimer timer = host.activity.timer;
        if (timer != null) {
            timer.cancel();
            host.activity.timer = null;
        }
    }
}
