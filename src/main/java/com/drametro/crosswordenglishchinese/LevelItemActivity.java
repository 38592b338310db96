/*
 * Builds one page of the level grid. The page number from the launching intent gives a level
 * range, and LevelDbHelper supplies the solved levels and a censor value per level for that range.
 * Each level becomes a LevelItem, shown five per row: levels up to the unlocked level (clamped to
 * the page end) get the full constructor, later ones the short locked form. onResume reruns the
 * same queries with the range fields onCreate set, so onCreate must run first, and it replaces
 * only the unlocked entries, notifying the adapter per position.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.LevelDbHelper;
import data.LevelItem;
import data.LevelPrefs;

import java.util.ArrayList;

import util.CursorLogger;

public class LevelItemActivity extends Activity {

    /**
     * Extra key holding the page number; a launch without it shows page 1.
     */
    private static final String KEY_INDEX = "KEY_INDEX";

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public LevelAdapter adapter;
    public ArrayList<LevelItem> items;

    public Integer pageIndex = 1;
    public Integer pageSize;
    public Integer maxLevel;

    public Integer startLevel;
    public Integer endLevel;
    /**
     * Count of levels on earlier pages; subtracting it maps a level to its 1-based slot in the
     * page arrays, e.g. page 2 gives 15, so level 16 lands in slot 1.
     */
    public Integer levelOffset = 0;

    public Integer backgroundDrawable;
    public Integer asingDrawable;
    public Integer englishDrawable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_item);


        Intent intent = getIntent();
        pageIndex = intent.getIntExtra(KEY_INDEX, 1);

        asingDrawable = LevelPrefs.getAsing(this);
        englishDrawable = LevelPrefs.getEnglish(this);

        SharedPreferences preferences = this.getSharedPreferences("Data", Context.MODE_PRIVATE);
        Integer index = preferences.getInt("index_color", 1);
        // Cases 1 through 6 all pick word_select_right; only an index outside that range, or a
        // stored value other than 1 to 6, falls back to the colorStatus1 color resource.
        switch (index) {
            case 1:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            case 2:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            case 3:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            case 4:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            case 5:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            case 6:
                backgroundDrawable = R.drawable.word_select_right;
                break;
            default:
                backgroundDrawable = R.color.colorStatus1;
                break;
        }

        maxLevel = LevelPrefs.getMax();
        pageSize = 15; // ditentukan
        // For page 3 with 15 per page: startLevel = 45 - 15 + 1 = 31 and endLevel = 45; if
        // maxLevel were 40, the clamp below cuts endLevel to 40.
        startLevel = pageIndex * pageSize - pageSize + 1;
        endLevel = pageIndex * pageSize;
        if (endLevel > maxLevel) {
            endLevel = maxLevel;
        }
        // Clamping to endLevel keeps the censor loop and the unlocked test inside this page's
        // arrays; an unlocked level below startLevel leaves every item on the page locked.
        Integer unlockedLevel = LevelPrefs.getUnlocked(this);
        if (unlockedLevel > endLevel) {
            unlockedLevel = endLevel; // use for each page
        }


        // Sized pageSize + 1 so slots 1 to pageSize are indexed directly and slot 0 is never
        // written. Censor slots past unlockedLevel stay null and are read only for unlocked
        // levels.
        Integer[] listCensor = new Integer[pageSize + 1];
        Integer[] listSolved = new Integer[pageSize + 1];

        levelOffset = 0;
        if (pageIndex > 1) {
            levelOffset = (pageIndex - 1) * pageSize;
        }

        // initialize array
        for (int i = startLevel; i <= endLevel; i++) {
            listSolved[i - levelOffset] = 0;
        }
        // proses database solved
        LevelDbHelper db = new LevelDbHelper(this);
        // Column 0 of each row is a level number as text. A solved level stores its own number in
        // its slot; unsolved ones keep 0. Rows are expected to fall inside startLevel..endLevel,
        // because the parsed level indexes the array directly.
        Cursor cursor = db.querySolved(startLevel.toString(), endLevel.toString());
        if (cursor.getCount() != 0) {
            new CursorLogger().log();
            while (cursor.moveToNext()) {
                String level = cursor.getString(0);
                listSolved[Integer.parseInt(level) - levelOffset] = Integer.parseInt(level);
            }
        }
        cursor.close();

        // initialize daftar censor_level pakai berdasarkan unlocked_level
        for (int i = startLevel; i <= unlockedLevel; i++) {
            listCensor[i - levelOffset] = 0;
        }
        // menyesuaikan censor_level sesuai database
        cursor = db.queryStars(startLevel.toString(), endLevel.toString());
        // Column 1 holds the censor value for the level in column 0. It overwrites the 0 set
        // above, also for levels past unlockedLevel, whose value is then never read.
        if (cursor.getCount() != 0) {
            new CursorLogger().log();
            while (cursor.moveToNext()) {
                String level = cursor.getString(0);
                String censor = cursor.getString(1);
                listCensor[Integer.parseInt(level) - levelOffset] = Integer.parseInt(censor);
            }
        }
        cursor.close();
        // Closed only after both cursors are closed, since the cursors read through this helper.
        db.close();

        items = new ArrayList<>();

        for (int i = startLevel; i <= endLevel; i++) {
            // Unlocked levels pass the level number, their censor and solved values and a 1.
            // Locked levels use the shorter constructor with 0, so their null censor slot is never
            // unboxed.
            if (i <= unlockedLevel) {
                items.add(new LevelItem(Integer.toString(i), i, listCensor[i - levelOffset], 1, asingDrawable, listSolved[i - levelOffset], englishDrawable, backgroundDrawable));
            } else {
                items.add(new LevelItem(Integer.toString(i), 0, asingDrawable, englishDrawable, backgroundDrawable));
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Five columns per row, so a full page of 15 levels fills three rows.
        layoutManager = new GridLayoutManager(this, 5);
        adapter = new LevelAdapter(items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Attached after setAdapter; the listener receives this activity.
        adapter.onItemClickListener = new LevelItemClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads asingDrawable so a change made elsewhere shows on return; englishDrawable and
        // backgroundDrawable keep their onCreate values.
        asingDrawable = LevelPrefs.getAsing(this);

        Integer unlockedLevel = LevelPrefs.getUnlocked(this);
        if (unlockedLevel > endLevel) {
            unlockedLevel = endLevel; // use for each page
        }

        Integer[] listCensor = new Integer[pageSize + 1];
        Integer[] listSolved = new Integer[pageSize + 1];

        levelOffset = 0;
        if (pageIndex > 1) {
            levelOffset = (pageIndex - 1) * pageSize;
        }

        // initialize daftar censor_level pakai berdasarkan unlocked_level
        for (int i = startLevel; i <= unlockedLevel; i++) {
            listCensor[i - levelOffset] = 0;
        }
        // initialize array
        for (int i = startLevel; i <= endLevel; i++) {
            listSolved[i - levelOffset] = 0;
        }
        // proses database solved
        LevelDbHelper db = new LevelDbHelper(this);
        Cursor cursor = db.querySolved(startLevel.toString(), endLevel.toString());
        if (cursor.getCount() != 0) {
            new CursorLogger().log();
            while (cursor.moveToNext()) {
                String level = cursor.getString(0);
                listSolved[Integer.parseInt(level) - levelOffset] = Integer.parseInt(level);
            }
        }
        cursor.close();
        // menyesuaikan censor_level sesuai database
        cursor = db.queryStars(startLevel.toString(), endLevel.toString());
        if (cursor.getCount() != 0) {
            new CursorLogger().log();
            while (cursor.moveToNext()) {
                String level = cursor.getString(0);
                String censor = cursor.getString(1);
                listCensor[Integer.parseInt(level) - levelOffset] = Integer.parseInt(censor);
            }
        }
        cursor.close();
        db.close();

        for (int i = startLevel; i <= endLevel; i++) {
            if (i <= unlockedLevel) {
                // List positions are 0-based, so level 16 on page 2 uses slot 1 of the arrays but
                // position 0 of items. Only positions up to unlockedLevel are replaced; positions
                // past it keep whatever item they held before.
                items.set(i - levelOffset - 1, new LevelItem(Integer.toString(i), i, listCensor[i - levelOffset], 1, asingDrawable, listSolved[i - levelOffset], englishDrawable, backgroundDrawable));
                adapter.notifyItemChanged(i - levelOffset - 1);
            }
        }
    }
}
