/*
 * Robolectric tests of the page list, the level grid and the menu's play button, driven through
 * the views on screen. item walks the RecyclerView for a TextView with the exact title and returns
 * that view's parent. open reads the alpha, stars reads item_stars, and tap clicks an entry and
 * returns the intent it started, or null.
 */
package com.drametro.crosswordenglishchinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.LevelDbHelper;
import data.LevelPrefs;

@RunWith(RobolectricTestRunner.class)
public class LevelScreensTest {

    /** The list or grid item whose title is the given text, or null. */
    static View item(Activity activity, String title) {
        return find(activity.findViewById(R.id.recyclerView), title);
    }

    private static View find(View view, String title) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(title)) {
            // Returns the title's parent, which the helpers treat as the item's root view carrying
            // its alpha and click listener.
            return (View) view.getParent();
        }
        // Searches depth first. The instanceof test in the loop condition ends the loop at once
        // for a view that has no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean open(View item) {
        // Exact comparison is enough because LevelAdapter sets only 1f or 0.5f.
        return item.getAlpha() == 1f;
    }

    static String stars(View item) {
        return ((TextView) item.findViewById(R.id.item_stars)).getText().toString();
    }

    static Intent tap(Activity activity, String title) {
        item(activity, title).performClick();
        // Returns null when the click started nothing, as for a locked item.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openPagesFollowTheUnlockedLevel() {
        String[] pages = {"1 - 15", "16 - 30", "31 - 45", "46 - 60"};
        // Each pair is an unlocked level and the number of open pages: 15 still opens only the
        // first page, while 16 opens the second.
        int[][] unlockedAndOpen = {{1, 1}, {15, 1}, {16, 2}, {60, 4}};
        for (int[] row : unlockedAndOpen) {
            LevelPrefs.setUnlocked(RuntimeEnvironment.getApplication(), row[0]);
            // Builds a new list each round so that it reads the preference just set.
            LevelListActivity list = Robolectric.buildActivity(LevelListActivity.class).setup().get();
            for (int page = 0; page < pages.length; page++) {
                // Pages whose index is below the open count must be open, and all others dimmed.
                assertEquals(pages[page] + " at " + row[0], page < row[1],
                        open(item(list, pages[page])));
            }
        }
    }

    @Test
    public void playListsPagesAndOpensAPageGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.play_button).performClick();
        ActivityController<LevelListActivity> controller = Robolectric.buildActivity(
                LevelListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LevelListActivity list = controller.get();
        // Only level 1 is unlocked, so the second page is locked and starts nothing.
        assertNull(tap(list, "16 - 30"));
        assertEquals(1, tap(list, "1 - 15").getIntExtra("KEY_INDEX", 0));

        // Unlocking level 16 opens page 2 once the list resumes and rebinds.
        LevelPrefs.setUnlocked(list, 16);
        controller.pause().resume();
        assertEquals(2, tap(list, "16 - 30").getIntExtra("KEY_INDEX", 0));
    }

    @Test
    public void gridShowsLevelsOfItsPageAndOpensTheGame() {
        LevelPrefs.setUnlocked(RuntimeEnvironment.getApplication(), 20);
        LevelDbHelper db = new LevelDbHelper(RuntimeEnvironment.getApplication());
        db.saveSolved(17, 2);
        // A solved level of another page must not come back for this one.
        db.saveSolved(2, 3);
        ActivityController<LevelItemActivity> controller = Robolectric.buildActivity(
                LevelItemActivity.class, new Intent().putExtra("KEY_INDEX", 2)).setup();
        LevelItemActivity grid = controller.get();

        // Page 2 holds only levels 16 to 30.
        assertNull(item(grid, "15"));
        assertNull(item(grid, "31"));
        // Level 17 was saved with 2 stars.
        assertEquals("★★", stars(item(grid, "17")));
        assertEquals("", stars(item(grid, "16")));
        // 20 is the unlocked level, so it is open and 21 is dimmed.
        assertEquals(true, open(item(grid, "20")));
        assertEquals(false, open(item(grid, "21")));
        assertNull(tap(grid, "21"));
        // The game intent carries the level itself under KEY_LEVEL, not the page index.
        assertEquals(16, tap(grid, "16").getIntExtra("KEY_LEVEL", 0));

        // A later save replaces the stars, and they show after the grid resumes.
        db.saveSolved(16, 3);
        controller.pause().resume();
        assertEquals("★★★", stars(item(grid, "16")));
    }
}
