/*
 * Robolectric tests of GameActivity that use the real levels resource and database. They cover
 * solving a level reached through the grid screen, checks that fail or lower the stars, and the
 * layout of every level's words. The helpers fill each cell from the activity's own solution
 * array, press the check button, and then read the result text or the stars saved in
 * LevelDbHelper. Robolectric gives each test fresh preferences and a fresh database, so level 1
 * starts as the only unlocked level.
 */
package com.drametro.crosswordenglishchinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.LevelDbHelper;
import data.LevelPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static void fill(GameActivity game) {
        for (int row = 0; row < GameActivity.GRID_SIZE; row++) {
            for (int column = 0; column < GameActivity.GRID_SIZE; column++) {
                if (game.cells[row][column] != null) {
                    // Uses lower case, so the check has to ignore case for the grid to pass.
                    game.cells[row][column].setText(
                            String.valueOf(game.solution[row][column]).toLowerCase());
                }
            }
        }
    }

    private static String check(GameActivity game) {
        // Presses the real button, so onClick raises checks and sets the result text just as it
        // does in use.
        game.findViewById(R.id.check_button).performClick();
        return game.resultText.getText().toString();
    }

    private static String starsOf(int level) {
        Cursor cursor = new LevelDbHelper(RuntimeEnvironment.getApplication())
                .queryStars(String.valueOf(level), String.valueOf(level));
        // Reads column 1 of the first row as a string, or returns "none" when the level has no
        // row.
        return cursor.moveToNext() ? cursor.getString(1) : "none";
    }

    @Test
    public void solvingLevelOneRecordsStarsAndUnlocksLevelTwo() {
        ActivityController<LevelItemActivity> controller = Robolectric.buildActivity(
                LevelItemActivity.class, new Intent().putExtra("KEY_INDEX", 1)).setup();
        LevelItemActivity grid = controller.get();
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                LevelScreensTest.tap(grid, "1")).setup().get();

        fill(game);
        // First press: 4 - 1 = 3 stars, and level 1 was the highest unlocked level, so level 2
        // opens.
        assertEquals("Solved with 3 stars! Level 2 is unlocked.", check(game));
        assertEquals("3", starsOf(1));
        assertEquals(2, (int) LevelPrefs.getUnlocked(game));

        // Pausing and resuming the grid lets it show the new stars and the newly unlocked level.
        controller.pause().resume();
        assertEquals("★★★", LevelScreensTest.stars(LevelScreensTest.item(grid, "1")));
        assertTrue(LevelScreensTest.open(LevelScreensTest.item(grid, "2")));
    }

    @Test
    public void wrongChecksLeaveTheLevelUnsolvedAndLowerTheStars() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("KEY_LEVEL", 5)).setup().get();
        // Empty cells fail, and this press already counts as check 1.
        assertEquals("Not solved yet.", check(game));
        fill(game);
        GameActivity.Word word = game.words.get(0);
        // One wrong square fails the whole grid and saves nothing.
        game.cells[word.row][word.column].setText("#");
        assertEquals("Not solved yet.", check(game));
        assertEquals("none", starsOf(5));

        // Restores the correct letter, so the next check is the third press: max(1, 4 - 3) = 1
        // star.
        game.cells[word.row][word.column].setText(word.answer.substring(0, 1));
        // Level 5 is not the highest unlocked level, so nothing more is unlocked.
        assertEquals("Solved with 1 star!", check(game));
        assertEquals("1", starsOf(5));
        assertEquals(1, (int) LevelPrefs.getUnlocked(game));
    }

    @Test
    public void everyLevelHasCrossingWordsInsideTheGrid() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int level = 1; level <= LevelPrefs.getMax(); level++) {
            List<GameActivity.Word> words = GameActivity.readWords(res, level);
            // Requires at least two words, which a crossing needs.
            assertTrue("level " + level, words.size() >= 2);
            Map<Integer, Character> letters = new HashMap<>();
            int crossings = 0;
            for (GameActivity.Word word : words) {
                // Every clue must change when unescaped, so every clue is stored in escaped form.
                assertNotEquals(word.clue, MyRhinoBridge.unescape(word.clue));
                for (int k = 0; k < word.answer.length(); k++) {
                    int row = word.row + (word.across ? 0 : k);
                    int column = word.column + (word.across ? k : 0);
                    // Only the upper bound is tested: every letter must fall inside the 8 by 8
                    // grid.
                    assertTrue("level " + level, row < GameActivity.GRID_SIZE
                            && column < GameActivity.GRID_SIZE);
                    // Map.put returns the letter already on this square, so a non-null result
                    // marks a crossing, and the two letters must agree.
                    Character before = letters.put(row * GameActivity.GRID_SIZE + column,
                            word.answer.charAt(k));
                    if (before != null) {
                        assertEquals("level " + level, (char) before, word.answer.charAt(k));
                        crossings++;
                    }
                }
            }
            // Every level needs at least one square where two words cross.
            assertTrue("level " + level, crossings > 0);
        }
    }
}
