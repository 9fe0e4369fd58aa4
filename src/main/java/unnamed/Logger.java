package unnamed;

import android.util.Log;

/**
 * The app's log, written to Android's log under one tag; the show methods also tell the user.
 */
public class Logger {
    private static final String TAG = "NavBrowser";

    /**
     * True only when Android's log lets DEBUG messages through for this tag.
     */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** Logs the message at a level: 10 and below are errors, higher ones are details. */
    public static void log(String message, int level) {
        // Levels 10 and below go out as ERROR, all higher ones as INFO. For example, level 5 logs
        // an error and level 11 logs info.
        Log.println(level <= 10 ? Log.ERROR : Log.INFO, TAG, message);
    }

    public static void log(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void fatal(String message) {
        Log.wtf(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void exception(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs the error and shows it to the user. */
    public static void showError(String message, Throwable error) {
        Log.e(TAG, message, error);
        // With no error, the dialog shows the message alone. Otherwise the error's own message
        // follows on a new line.
        MessageDialogs.showError(Strings.titleError, error == null ? message : message + "\n" + error.getMessage());
    }

    /** Logs the error and, unless quiet, shows it to the user. */
    public static void reportError(String message, Throwable error, boolean quiet) {
        // A quiet report still reaches the log but opens no dialog.
        if (quiet) {
            Log.e(TAG, message, error);
        } else {
            showError(message, error);
        }
    }

    /** Logs the message and shows it to the user. */
    public static void showMessage(String message) {
        Log.i(TAG, message);
        MessageDialogs.showMessage(Strings.titleInformation, message);
    }
}
