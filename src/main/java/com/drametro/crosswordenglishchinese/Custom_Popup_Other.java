package com.drametro.crosswordenglishchinese;

import android.os.Bundle;

import e.h_2;

/**
 * Shows the layout that the main menu's "other" dialog also uses, as a separate screen.
 */
public class Custom_Popup_Other extends h_2 {

    /**
     * create popup untuk memunculkan menu "other".
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom__popup__other);
    }
}
