/*
 * A countdown screen on activity_spin3 whose back press shows the shared exit dialog, its exit
 * button wired to Spin3ExitListener through ExitPrompt.
 */
package com.syrito.smalltask;

import android.app.Dialog;

import app.core.Spin3ExitListener;

public class Spin3 extends TimedScreen {

    public Spin3() {
        super(R.layout.activity_spin3);
    }

    public class ExitPrompt {
        public final Spin3 activity = Spin3.this;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.exitid).setOnClickListener(new Spin3ExitListener(new ExitPrompt(), dialog));
        dialog.show();
    }
}
