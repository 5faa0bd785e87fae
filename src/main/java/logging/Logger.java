/*
 * Sends library log calls to android.util.Log: debug is gated by the level set for the fixed tag,
 * warnings always go out under that tag, errors under the caller's own tag.
 */
package logging;

import android.util.Log;

/**
 * Library log calls (Lottie's network loader, the audio renderer) go through here to logcat.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * Debug trace point. The callers pass no message, so only the point itself is logged, and only
     * when debug logging is switched on for the tag.
     */
    public static void debug() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "debug");
        }
    }

    /**
     * Written at WARN under the fixed tag with no level check, so it appears whatever level is set
     * for the tag.
     */
    public static void warning(String message) {
        Log.w(TAG, message);
    }

    /**
     * An error with its cause, under the caller's tag.
     */
    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
