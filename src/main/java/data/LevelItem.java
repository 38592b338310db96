/*
 * Holds the fixed display and navigation values of one list or grid entry. LevelAdapter reads them
 * to draw the entry, and the click listeners read them to navigate.
 */
package data;

/**
 * One row of the level list (a page) or of the level grid (a level).
 */
public class LevelItem {

    public final String title;
    /** What a tap opens: a page index or a level number; 0 when locked. */
    public final int level;
    /** The stars the level earned. */
    public final int censor;
    /** 1 when open, 0 when locked. */
    public final int status;
    /**
     * Background used while the item is locked.
     */
    public final int asingDrawable;
    /** The level's number when it is solved, else 0. */
    public final int solved;
    /**
     * Background of an open, solved item.
     */
    public final int englishDrawable;
    /**
     * Background of an open, unsolved item.
     */
    public final int backgroundDrawable;

    public LevelItem(String title, int level, int censor, int status, int asingDrawable,
                     int solved, int englishDrawable, int backgroundDrawable) {
        this.title = title;
        this.level = level;
        this.censor = censor;
        this.status = status;
        this.asingDrawable = asingDrawable;
        this.solved = solved;
        this.englishDrawable = englishDrawable;
        this.backgroundDrawable = backgroundDrawable;
    }

    /** A locked item. */
    public LevelItem(String title, int level, int asingDrawable, int englishDrawable,
                     int backgroundDrawable) {
        // Sets zero stars, status 0 and solved 0, so LevelAdapter dims the item and shows no
        // stars, and the listeners ignore taps on it.
        this(title, level, 0, 0, asingDrawable, 0, englishDrawable, backgroundDrawable);
    }
}
