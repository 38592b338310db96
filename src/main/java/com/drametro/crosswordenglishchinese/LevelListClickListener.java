/*
 * Handles taps in the page list. An open page starts LevelItemActivity with its page index under
 * KEY_INDEX. Items whose status is not 1 start nothing, so the tests see no started intent.
 */
package com.drametro.crosswordenglishchinese;

import android.content.Intent;

import data.LevelItem;

/**
 * A tap on an open page opens its level grid; a locked page does nothing.
 */
public class LevelListClickListener implements LevelAdapter.OnItemClickListener {

    private final LevelListActivity activity;

    public LevelListClickListener(LevelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LevelItem item) {
        if (item.status != 1) {
            return;
        }
        Intent intent = new Intent(activity, LevelItemActivity.class);
        intent.putExtra("KEY_INDEX", item.level);
        activity.startActivity(intent);
    }
}
