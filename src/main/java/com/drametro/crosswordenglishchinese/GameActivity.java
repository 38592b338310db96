/*
 * Builds and checks one crossword. onCreate reads the level's words and writes their letters into
 * the 8 by 8 solution array. It numbers the start squares, writes the clue list, and then fills
 * the GridLayout with one EditText for each lettered square and a blank view for every other
 * square. The cells and solution arrays share indices, so onClick can compare them square by
 * square. Every press of the check button raises checks, and that count sets the stars once the
 * grid matches. A solved level is saved through LevelDbHelper, and if it is the highest unlocked
 * level, LevelPrefs unlocks the next one.
 */
package com.drametro.crosswordenglishchinese;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import data.LevelDbHelper;
import data.LevelPrefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays one crossword level, KEY_LEVEL (1 when absent). The levels are read from res/raw/levels,
 * one word a line: level, row, column, A (across) or D (down), answer, and the Chinese clue as
 * JavaScript escapes.
 */
public class GameActivity extends Activity
        implements View.OnClickListener {

    public static final int GRID_SIZE = 8;

    /** One word of a level. */
    public static class Word {
        public final int row;
        public final int column;
        public final boolean across;
        public final String answer;
        public final String clue;

        /**
         * Takes one whitespace-split line. fields[0] is the level, which readWords has already
         * matched, so it is not kept. Any token other than "A" counts as down.
         */
        Word(String[] fields) {
            row = Integer.parseInt(fields[1]);
            column = Integer.parseInt(fields[2]);
            across = fields[3].equals("A");
            answer = fields[4];
            clue = fields[5];
        }
    }

    public Integer level;
    public List<Word> words;
    /** The answer letter of each square, 0 where no word covers it. */
    public char[][] solution;
    public EditText[][] cells;
    /**
     * Counts check presses over this activity's life. It is read after the increment, so the first
     * press counts as 1.
     */
    public int checks;

    public TextView resultText;
    public View checkButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        level = getIntent().getIntExtra("KEY_LEVEL", 1);
        words = readWords(getResources(), level);
        solution = new char[GRID_SIZE][GRID_SIZE];
        Map<Integer, Integer> numbers = new HashMap<>();
        StringBuilder clues = new StringBuilder();
        for (Word word : words) {
            for (int k = 0; k < word.answer.length(); k++) {
                // Across words step the column by k and down words step the row. A square where
                // two words cross is written twice, and the later word's letter stays.
                solution[word.row + (word.across ? 0 : k)][word.column + (word.across ? k : 0)] =
                        word.answer.charAt(k);
            }
            // Words that start on the same square share its number.
            int start = word.row * GRID_SIZE + word.column;
            if (!numbers.containsKey(start)) {
                // Numbers run 1, 2, 3 in the order the start squares first appear in the file, not
                // in grid order.
                numbers.put(start, numbers.size() + 1);
            }
            // Adds one line per word, such as "1 Across: " followed by the unescaped clue. The
            // trim below drops the final newline.
            clues.append(numbers.get(start)).append(word.across ? " Across: " : " Down: ")
                    .append(MyRhinoBridge.unescape(word.clue)).append('\n');
        }

        ((TextView) findViewById(R.id.level_title)).setText("Level " + level);
        ((TextView) findViewById(R.id.clues)).setText(clues.toString().trim());

        GridLayout grid = findViewById(R.id.grid);
        grid.setColumnCount(GRID_SIZE);
        // Converts 40 dp to pixels, for example 80 at density 2.0, so squares keep the same
        // physical size on every screen.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        cells = new EditText[GRID_SIZE][GRID_SIZE];
        for (int row = 0; row < GRID_SIZE; row++) {
            for (int column = 0; column < GRID_SIZE; column++) {
                View square;
                // A nonzero letter marks a square that some word covers. Only those squares get a
                // cell, so every other entry in cells stays null, and onClick relies on that.
                if (solution[row][column] != 0) {
                    EditText cell = new EditText(this);
                    // Limits each square to one character.
                    cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    cell.setSingleLine();
                    Integer number = numbers.get(row * GRID_SIZE + column);
                    if (number != null) {
                        // The clue number shows as a hint, so it is visible only while the cell is
                        // empty.
                        cell.setHint(number.toString());
                    }
                    cells[row][column] = cell;
                    square = cell;
                } else {
                    square = new View(this);
                }
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                // Squares are added row by row. With 8 columns, the GridLayout wraps after each
                // eighth child.
                grid.addView(square, params);
            }
        }

        resultText = findViewById(R.id.result_text);
        checkButton = findViewById(R.id.check_button);
        checkButton.setOnClickListener(this);
    }

    /** The words of one level, in the order of the file. */
    public static List<Word> readWords(Resources res, int level) {
        List<Word> found = new ArrayList<>();
        // The trailing space keeps level 1 from matching the lines of levels 10 to 19.
        String prefix = level + " ";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                res.openRawResource(R.raw.levels), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith(prefix)) {
                    // Only the first six tokens are read, so a clue containing a space would keep
                    // just its first token. A line with fewer than six tokens throws.
                    found.add(new Word(line.trim().split("\\s+")));
                }
            }
        } catch (IOException e) {
            // Rethrows as an unchecked exception because onCreate cannot declare IOException.
            throw new UncheckedIOException(e);
        }
        return found;
    }

    /** Check: every cell must hold its answer letter, case not counting. */
    @Override
    public void onClick(View v) {
        // Counted before the grid is compared, so failed presses also lower the stars.
        checks++;
        for (int row = 0; row < GRID_SIZE; row++) {
            for (int column = 0; column < GRID_SIZE; column++) {
                // Squares without a cell are skipped. Each entry is trimmed and compared ignoring
                // case, so " a " matches 'A'. The first mismatch ends the check.
                if (cells[row][column] != null && !cells[row][column].getText().toString().trim()
                        .equalsIgnoreCase(String.valueOf(solution[row][column]))) {
                    resultText.setText("Not solved yet.");
                    return;
                }
            }
        }
        // 3 stars at the first check, 2 at the second, 1 after that.
        int stars = Math.max(1, 4 - checks);
        LevelDbHelper db = new LevelDbHelper(this);
        // Replaces any earlier row for this level, so a replay's stars overwrite the old ones even
        // when they are fewer.
        db.saveSolved(level, stars);
        db.close();
        String message = "Solved with " + stars + (stars == 1 ? " star!" : " stars!");
        // The unlock moves on only when the highest unlocked level is solved, and never past
        // getMax, so replaying an older level or level 60 leaves it alone. equals is used because
        // both sides are Integer objects.
        if (level.equals(LevelPrefs.getUnlocked(this)) && level < LevelPrefs.getMax()) {
            LevelPrefs.setUnlocked(this, level + 1);
            message += " Level " + (level + 1) + " is unlocked.";
        }
        resultText.setText(message);
        // Disabling the button stops further presses from saving the level again.
        checkButton.setEnabled(false);
    }
}
