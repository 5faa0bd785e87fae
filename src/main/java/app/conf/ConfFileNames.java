/*
 * Builds prayer file names from the configured language code, and keeps a plan-completion counter
 * in preferences through PrefUtil.
 */
package app.conf;

import android.content.Context;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * Names of the bundled morning and night prayer files for the app language, and the counter of
 * reading plans finished, kept with the other activity counters in "FILE_NAME_PRAYER_COUNT".
 */
public final class ConfFileNames {

    private ConfFileNames() {
    }

    /**
     * The morning or night prayer file: with the asset folder ("prayer/morning_prayer_es.json")
     * for the bundled copy, or the bare name for the saved copy.
     */
    public static String fileName(boolean isMorning, boolean withAssetFolder) {
        // Both forms share the same base name and differ only in the folder prefix.
        String name = (isMorning ? "morning_prayer_" : "night_prayer_") + AppConfig.languageCode + ".json";
        return withAssetFolder ? "prayer/" + name : name;
    }

    /** Counts one more reading plan read to its last day. */
    public static void onPlanCompleted(Context context) {
        // Reads the counter, adds one and writes it back; with no stored value, the default of 0
        // makes the first completed plan store 1.
        int done = (Integer) PrefUtil.getValue(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_PLAN_COMPLETED_COUNT", 0);
        PrefUtil.saveValue(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_PLAN_COMPLETED_COUNT", done + 1, 0);
    }
}
