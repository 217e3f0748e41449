/*
 * Dialog button listener that only cancels the dialog; the signup prompt given to the constructor
 * is not kept.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Singup_Activity;

public class SignupCancelListener implements DialogInterface.OnClickListener {

    public SignupCancelListener(Singup_Activity.SignupPrompt host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
