/*
 * Dialog button listener that only cancels the dialog; the login prompt passed in is not kept.
 */
package app.core;

import android.content.DialogInterface;

import com.syrito.smalltask.Login_Activity;

public class LoginCancelListener implements DialogInterface.OnClickListener {

    public LoginCancelListener(Login_Activity.LoginPrompt host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
