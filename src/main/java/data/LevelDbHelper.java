/*
 * Keeps solved levels in the SQLite table solved inside levels.db, keyed by level so each level
 * has at most one row. saveSolved writes a row, and the two range queries return cursors that
 * belong to the caller. The table is created at schema version 1 when the database is first
 * opened.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Solved levels and their stars, one row per level.
 */
public class LevelDbHelper extends SQLiteOpenHelper {

    public LevelDbHelper(Context context) {
        super(context, "levels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on level is what lets CONFLICT_REPLACE in saveSolved overwrite a replay.
        db.execSQL("CREATE TABLE solved (level INTEGER PRIMARY KEY, stars INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Column 0: each solved level from from to to, compared as numbers. */
    public Cursor querySolved(String from, String to) {
        // rawQuery binds its arguments as strings, and CAST makes the range numeric, so "2" to
        // "15" covers 2 through 15 instead of a text range. BETWEEN includes both ends.
        return getReadableDatabase().rawQuery("SELECT level FROM solved"
                + " WHERE level BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)",
                new String[]{from, to});
    }

    /** Column 0 the level, column 1 its stars, for the solved levels from from to to. */
    public Cursor queryStars(String from, String to) {
        return getReadableDatabase().rawQuery("SELECT level, stars FROM solved"
                + " WHERE level BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)",
                new String[]{from, to});
    }

    /** Records a solved level; a replay replaces its row. */
    public void saveSolved(int level, int stars) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("stars", stars);
        // For a level that already has a row, the old row is removed and the new one inserted, so
        // the newer stars win even when they are lower.
        getWritableDatabase().insertWithOnConflict("solved", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
