/*
 * A countdown screen on activity_spin2 whose back press shows the shared exit dialog, its exit
 * button wired to Spin2ExitListener through ExitPrompt.
 */
package com.syrito.smalltask;

import android.app.Dialog;

import app.core.Spin2ExitListener;

public class Spin2 extends TimedScreen {

    public Spin2() {
        super(R.layout.activity_spin2);
    }

    public class ExitPrompt {
        public final Spin2 activity = Spin2.this;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.exitid).setOnClickListener(new Spin2ExitListener(new ExitPrompt(), dialog));
        dialog.show();
    }
}
