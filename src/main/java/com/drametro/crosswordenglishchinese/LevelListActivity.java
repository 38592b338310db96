/*
 * Lists the level pages as rows labelled "first - last", one row per 15 levels up to the maximum
 * level, and marks a page open when it holds any level up to the unlocked one. onCreate fixes
 * pageCount and maxLevel and builds the list. onResume reuses both fields, recomputes how many
 * pages are open and replaces only the open rows.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.LevelItem;
import data.LevelPrefs;

import java.util.ArrayList;

public class LevelListActivity extends Activity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LevelAdapter adapter;
    public ArrayList<LevelItem> items;

    public Integer pageCount;
    public Integer maxLevel;

    public Integer asingDrawable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_list);
        asingDrawable = LevelPrefs.getAsing(this);

        maxLevel = LevelPrefs.getMax();
        Integer unlockedLevel = LevelPrefs.getUnlocked(this);

        pageCount = 4;
        Integer pageSize = 15; // ditentukan
        // quotUnlocked is the unlocked level divided by 15, rounded up: the number of pages that
        // contain an unlocked level. 16 gives 1 remainder 1, so 2 pages; 15 gives exactly 1.
        Integer sisaUnlocked = unlockedLevel % pageSize;
        Integer quotUnlocked = unlockedLevel / pageSize;

        if (sisaUnlocked != 0) {
            quotUnlocked += 1;
        }
        // pageCount is maxLevel divided by 15, rounded up, and replaces the 4 set above. A
        // maxLevel of 50 gives 3 remainder 5, so 4 pages, the last labelled 46 - 50.
        Integer sisaMax = maxLevel % pageSize;
        Integer quotMax = maxLevel / pageSize;
        if (sisaMax == 0) {
            pageCount = quotMax;
        } else {
            pageCount = quotMax + 1;
        }

        Integer startLevel, endLevel;

        items = new ArrayList<>();
        for (int i = 1; i <= pageCount; i++) {
            startLevel = (pageSize * (i - 1)) + 1;
            endLevel = pageSize * i;
            if (endLevel > maxLevel) {
                endLevel = maxLevel;
            }
            if (i <= quotUnlocked) {
                // Open rows carry the page number i as their second argument; locked rows use the
                // short constructor with 0.
                items.add(new LevelItem(startLevel.toString() + " - " + endLevel.toString(), i, 0, 1, asingDrawable, 0, asingDrawable, asingDrawable));
            } else {
                items.add(new LevelItem(startLevel.toString() + " - " + endLevel.toString(), 0, asingDrawable, asingDrawable, asingDrawable));
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        adapter = new LevelAdapter(items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.onItemClickListener = new LevelListClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Integer unlockedLevel = LevelPrefs.getUnlocked(this);

        Integer pageSize = 15; // ditentukan
        Integer sisaUnlocked = unlockedLevel % pageSize;
        Integer quotUnlocked = unlockedLevel / pageSize;

        if (sisaUnlocked != 0) {
            quotUnlocked += 1;
        }

        Integer startLevel, endLevel;

        // Uses pageCount and maxLevel from onCreate. Rows past quotUnlocked are not replaced and
        // keep their previous item.
        for (int i = 1; i <= pageCount; i++) {
            startLevel = (pageSize * (i - 1)) + 1;
            endLevel = pageSize * i;
            if (endLevel > maxLevel) {
                endLevel = maxLevel;
            }
            if (i <= quotUnlocked) {
                items.set(i - 1, new LevelItem(startLevel.toString() + " - " + endLevel.toString(), i, 0, 1, asingDrawable, 0, asingDrawable, asingDrawable));
                adapter.notifyItemChanged(i - 1);
            }
        }
    }
}
