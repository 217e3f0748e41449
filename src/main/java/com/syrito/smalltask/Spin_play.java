/*
 * A countdown screen on the activity_spin_play layout whose back press shows the shared exit
 * dialog, its exit button wired to SpinPlayExitListener through ExitPrompt.
 */
package com.syrito.smalltask;

import android.app.Dialog;

import app.core.SpinPlayExitListener;

public class Spin_play extends TimedScreen {

    public Spin_play() {
        super(R.layout.activity_spin_play);
    }

    public class ExitPrompt {
        public final Spin_play activity = Spin_play.this;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.exitid).setOnClickListener(new SpinPlayExitListener(new ExitPrompt(), dialog));
        dialog.show();
    }
}
