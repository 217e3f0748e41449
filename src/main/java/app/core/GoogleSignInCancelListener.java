/*
 * Dialog button listener that only cancels the dialog; the sign-in prompt given to the constructor
 * is not kept.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Google_Sigin;

public class GoogleSignInCancelListener implements DialogInterface.OnClickListener {

    public GoogleSignInCancelListener(Google_Sigin.SignInPrompt host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
