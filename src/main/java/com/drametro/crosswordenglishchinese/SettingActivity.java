/*
 * Shows six theme buttons. A tap stores the button's position plus one as index_color in the
 * "Data" preferences and then closes the screen. LevelPrefs later maps that value to the theme
 * drawables.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Chooses one of the six colour themes, stored under index_color in "Data".
 */
public class SettingActivity extends Activity
        implements View.OnClickListener {

    /**
     * The order matters: position i is saved as i + 1, and LevelPrefs.themeIndex maps that back to
     * the i-th drawable of each theme array.
     */
    private static final int[] THEME_BUTTONS = {R.id.color_1_button, R.id.color_2_button,
            R.id.color_3_button, R.id.color_4_button, R.id.color_5_button, R.id.color_6_button};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        for (int id : THEME_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < THEME_BUTTONS.length; i++) {
            if (THEME_BUTTONS[i] == v.getId()) {
                // Uses the same "Data" store that LevelPrefs reads, so the menu picks up the theme
                // on its next read.
                getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                        .putInt("index_color", i + 1).apply();
                finish();
            }
        }
    }
}
