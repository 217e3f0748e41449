/*
 * Watch-button handler for the unlock dialog. It acts only after the countdown has set the
 * screen's claimed flag. It then clears the flag so repeat taps do nothing, starts the rewarded
 * video and dismisses the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.syrito.smalltask.Scart_Unlock;

public class UnlockClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Scart_Unlock unlockScreen;
    public final String url;

    public UnlockClickListener(Scart_Unlock unlockScreen, String url, Dialog dialog) {
        this.unlockScreen = unlockScreen;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (unlockScreen.claimed) {
            unlockScreen.claimed = false;
            unlockScreen.showRewardedVideo();
            dialog.dismiss();
        }
    }
}
