/*
 * Writes one fixed debug line to logcat under the CursorLogger tag.
 */
package util;

import android.util.Log;

/**
 * Debug line that a level query found rows.
 */
public class CursorLogger {

    public void log() {
        Log.d("CursorLogger", "query found rows");
    }
}
