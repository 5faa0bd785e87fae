/*
 * Forwards debug messages to the platform log.
 */
package util;

import android.util.Log;

/**
 * Writes the app's debug messages to the log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
