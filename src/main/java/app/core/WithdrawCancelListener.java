/*
 * Dialog button listener that only cancels the dialog; the withdraw prompt is ignored.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Withdrow;

public class WithdrawCancelListener implements DialogInterface.OnClickListener {

    public WithdrawCancelListener(Withdrow.ResultPrompt host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
