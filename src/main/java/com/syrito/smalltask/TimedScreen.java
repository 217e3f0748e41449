package com.syrito.smalltask;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A game screen whose countdown runs while it is open and shows the seconds left. Its back press
 * asks, in the exit dialog, before leaving.
 */
public class TimedScreen extends AppCompatActivity {

    public final int layout;
    public CountDownTimer timer;

    public TimedScreen(int layout) {
        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView timerText = findViewById(R.id.timer);
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                timerText.setText("0");
            }
        }.start();
    }

    public Dialog exitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_layout);
        dialog.setCancelable(true);
        return dialog;
    }
}
