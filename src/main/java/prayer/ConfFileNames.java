/*
 * Sums integer prayer counters stored under separate keys of one preference file, grouped by where
 * the prayer came from.
 */
package prayer;

import android.content.Context;

import app.storage2.PrefUtil;

/**
 * Prayer counters of the More tab, read from "FILE_NAME_PRAYER_COUNT". Together with the free
 * prayers (read by the tab itself) they cover every prayer counter the app keeps.
 */
public final class ConfFileNames {

    private ConfFileNames() {
    }

    /**
     * A key that was never written reads as the default 0, so an unused counter adds nothing to a
     * sum. The cast to Integer fails with ClassCastException if a key holds a value of another
     * type.
     */
    private static int count(Context context, String key) {
        return (Integer) PrefUtil.getValue(context, "FILE_NAME_PRAYER_COUNT", key, 0);
    }

    /**
     * Prayers from the bundled morning and night prayer content.
     */
    public static int getLocalPrayerCount(Context context) {
        return count(context, "KEY_NAME_MORNING_PRAYER_COUNT") + count(context, "KEY_NAME_NIGHT_PRAYER_COUNT");
    }

    /**
     * Prayers the user said after finishing a Bible chapter or a quiz level.
     */
    public static int getUserPrayerCount(Context context) {
        return count(context, "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT") + count(context, "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT");
    }

    /**
     * Prayers closing a daily devotion, whose content comes from the server.
     */
    public static int getServerPrayerCount(Context context) {
        return count(context, "KEY_NAME_DAILY_DEVOTION_COUNT");
    }
}
