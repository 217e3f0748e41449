/*
 * Dialog button listener that cancels the dialog and then finishes the withdraw prompt's activity,
 * closing that screen.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Withdrow;

public class WithdrawExitListener implements DialogInterface.OnClickListener {

    public final Withdrow.ResultPrompt host;

    public WithdrawExitListener(Withdrow.ResultPrompt host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        host.activity.finish();
    }
}
