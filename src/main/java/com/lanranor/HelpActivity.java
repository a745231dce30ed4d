/*
 * Displays the help screen; on creation it only inflates the activity_help layout, so all of its
 * content comes from that layout.
 */
package com.lanranor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows how to use the calculator, opened from the Help item of MainActivity's menu.
 */
public final class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
    }
}
