/*
 * A countdown game screen on the activity_addition_math layout whose back press shows the shared
 * exit dialog, wiring its exit button to ExitDialogClickListener, which gets this screen through
 * ExitPrompt.
 */
package com.syrito.smalltask;

import android.app.Dialog;

import app.core.ExitDialogClickListener;

public class Addition_Math extends TimedScreen {

    public Addition_Math() {
        super(R.layout.activity_addition_math);
    }

    public class ExitPrompt {
        public final Addition_Math activity = Addition_Math.this;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.exitid).setOnClickListener(new ExitDialogClickListener(new ExitPrompt(), dialog));
        dialog.show();
    }
}
