/*
 * Displays the popup layout that MainActivity also loads into its dialog, here as an activity of
 * its own with no further behavior.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.os.Bundle;

public class Custom_Popup_Other extends Activity {

    /**
     * create popup untuk memunculkan menu "other".
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom__popup__other);
    }
}
