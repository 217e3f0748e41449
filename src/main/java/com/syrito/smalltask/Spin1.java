/*
 * A countdown screen on activity_spin1 whose back press shows the shared exit dialog, its exit
 * button wired to Spin1ExitListener through ExitPrompt.
 */
package com.syrito.smalltask;

import android.app.Dialog;

import app.core.Spin1ExitListener;

public class Spin1 extends TimedScreen {

    public Spin1() {
        super(R.layout.activity_spin1);
    }

    public class ExitPrompt {
        public final Spin1 activity = Spin1.this;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.exitid).setOnClickListener(new Spin1ExitListener(new ExitPrompt(), dialog));
        dialog.show();
    }
}
