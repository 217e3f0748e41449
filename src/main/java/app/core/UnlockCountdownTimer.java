/*
 * Runs the unlock button's countdown. Each tick shows the whole seconds left, and finishing
 * relabels the button and sets the screen's claimed flag, which UnlockClickListener waits for.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.Button;

import com.syrito.smalltask.Scart_Unlock;

// Countdown timer for the Scart Unlock button
public class UnlockCountdownTimer extends CountDownTimer {

    public final Scart_Unlock unlockScreen;
    public final Button button;

    public UnlockCountdownTimer(Scart_Unlock unlockScreen, long duration, long interval, Button button) {
        super(duration, interval);
        this.unlockScreen = unlockScreen;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 9500 ms remaining shows "Wait : 9".
        button.setText("Wait : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        button.setText("Watch Now");
        unlockScreen.claimed = true;
    }
}
