/*
 * Dialog button listener that only cancels the dialog; the account prompt given to the constructor
 * is not kept.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Google_Sigin;

public class GoogleSignInDismissListener implements DialogInterface.OnClickListener {

    public GoogleSignInDismissListener(Google_Sigin.AccountPrompt host) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
