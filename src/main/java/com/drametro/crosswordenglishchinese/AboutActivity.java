/*
 * Displays the about screen by inflating the activity_about layout; it keeps no state and handles
 * no input.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a short about text.
 */
public class AboutActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
