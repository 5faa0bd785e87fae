/*
 * Holds a state check that throws on false, and error logging with a throwable, for the player
 * code.
 */
package util;

import com.google.android.exoplayer2.util.Log;

/**
 * Checks and logging used by the player code.
 */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /**
     * Throws IllegalStateException when expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            // No message is attached, so the stack trace is the only clue to which check failed.
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
