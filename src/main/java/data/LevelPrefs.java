/*
 * Gives static access to the "Data" shared preferences. unlocked_level tracks progress, and
 * index_color, which SettingActivity writes, picks one of six theme drawables. Every call reads
 * the preferences again, so a change shows on the next call without any cache.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.drametro.crosswordenglishchinese.R;

/**
 * Level progress and colour theme, kept in the "Data" preferences.
 */
public final class LevelPrefs {

    /**
     * Indexed in step with SOLVED_DRAWABLES through themeIndex. Both arrays hold six entries, one
     * for each theme button.
     */
    private static final int[] BUTTON_DRAWABLES = {R.drawable.button_theme_1,
            R.drawable.button_theme_2, R.drawable.button_theme_3, R.drawable.button_theme_4,
            R.drawable.button_theme_5, R.drawable.button_theme_6};
    private static final int[] SOLVED_DRAWABLES = {R.drawable.solved_theme_1,
            R.drawable.solved_theme_2, R.drawable.solved_theme_3, R.drawable.solved_theme_4,
            R.drawable.solved_theme_5, R.drawable.solved_theme_6};

    private LevelPrefs() {
    }

    /**
     * Opened under the same name and mode that SettingActivity writes to, so both use one store.
     */
    private static SharedPreferences data(Context context) {
        return context.getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    /** The highest unlocked level, 1 when none is stored. */
    public static Integer getUnlocked(Context context) {
        return data(context).getInt("unlocked_level", 1);
    }

    public static void setUnlocked(Context context, Integer level) {
        // apply writes to disk in the background, but later reads in the same process already see
        // the new value.
        data(context).edit().putInt("unlocked_level", level).apply();
    }

    /** The number of levels. */
    public static Integer getMax() {
        return 60;
    }

    /** The button background of the colour theme under index_color. */
    public static Integer getAsing(Context context) {
        return BUTTON_DRAWABLES[themeIndex(context)];
    }

    /** The mark of a solved level in the colour theme under index_color. */
    public static Integer getEnglish(Context context) {
        return SOLVED_DRAWABLES[themeIndex(context)];
    }

    /** index_color 1 to 6 as 0 to 5; unset or out of range is theme 1. */
    private static int themeIndex(Context context) {
        int index = data(context).getInt("index_color", 1);
        // For example, 4 gives 3, while 9 or 0 gives 0.
        return index >= 1 && index <= BUTTON_DRAWABLES.length ? index - 1 : 0;
    }
}
