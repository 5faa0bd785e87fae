package app.playservice;

import android.util.Log;

import java.util.Locale;

/**
 * Stands in for the Play Core logger of the in-app review client: writes to logcat under the
 * "PlayCore" tag, nothing else.
 */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    /** The tag followed by the message with its %s arguments filled in. */
    public static String format(String tag, String message, Object[] args) {
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, message, args);
            } catch (Exception e) {
                text = message;
            }
        }
        return tag + " : " + text;
    }
}
