/*
 * A plain screen that only shows the activity_scratch layout and adds no behaviour.
 */
package com.syrito.smalltask;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Scratch extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
    }
}
