package com.drametro.crosswordenglishchinese;

import android.os.Bundle;

import e.h_2;

/**
 * Shows a short about text.
 */
public class AboutActivity extends h_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
