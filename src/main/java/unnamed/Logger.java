package unnamed;

import android.util.Log;

/**
 * The app's log, written to Android's log under one tag.
 */
public class Logger {
    private static final String TAG = "NavBrowser";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
