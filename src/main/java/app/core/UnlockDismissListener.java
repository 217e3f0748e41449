/*
 * Close-button handler that only dismisses the dialog; the unlock screen given to the constructor
 * is not stored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.syrito.smalltask.Scart_Unlock;

public class UnlockDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public UnlockDismissListener(Scart_Unlock activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
