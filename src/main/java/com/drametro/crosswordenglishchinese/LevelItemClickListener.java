/*
 * Handles taps in the level grid. An open item starts GameActivity with its level under KEY_LEVEL,
 * which GameActivity reads to choose its words. A locked item starts nothing.
 */
package com.drametro.crosswordenglishchinese;

import android.content.Intent;

import data.LevelItem;

/**
 * A tap on an open level starts the game for it; a locked level does nothing.
 */
public class LevelItemClickListener implements LevelAdapter.OnItemClickListener {

    private final LevelItemActivity activity;

    public LevelItemClickListener(LevelItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LevelItem item) {
        if (item.status != 1) {
            return;
        }
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra("KEY_LEVEL", item.level);
        activity.startActivity(intent);
    }
}
