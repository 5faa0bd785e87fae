/*
 * Reads the stored index of the next recommended verse from preferences.
 */
package app.verse;

import android.content.Context;

import app.storage2.PrefUtil;

/**
 * Which recommended verse the daily verse notification shows next; the notification stores the
 * following index after showing one.
 */
public final class Hashing {

    private Hashing() {
    }

    public static int getVerseIndex(Context context) {
        // 0 is the default handed to PrefUtil; the result is cast to Integer, so the stored value
        // must be an int.
        return (Integer) PrefUtil.getValue(context, "FILE_NAME_VERSE_SHARE", "KEY_VERSE_SHARE_LAST_SHARE_VERSE", 0);
    }
}
