/*
 * Builds content file names from AppConfig.languageCode at call time, so a language change applies
 * to every later call. The counters come from the "FILE_NAME_PRAYER_COUNT" preferences, each 0
 * when nothing is stored, and the two rate-prompt totals are read from them.
 */
package conf;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * Names of the bundled content files (devotion, new-user content) for the app language, the
 * activity counters kept in "FILE_NAME_PRAYER_COUNT", and the Room builder the databases use.
 */
public final class ConfFileNames {

    private ConfFileNames() {
    }

    /**
     * The daily devotion file: with the asset folder ("devotion/daily_devotion_es.json") for the
     * bundled copy, or the bare name for the saved copy.
     */
    public static String getFileName(boolean withAssetFolder) {
        String name = "daily_devotion_" + AppConfig.languageCode + ".json";
        // With languageCode "pt", true gives "devotion/daily_devotion_pt.json" and false gives
        // "daily_devotion_pt.json".
        return withAssetFolder ? "devotion/" + name : name;
    }

    /**
     * The new-user content file: true gives the bundled asset ("new_user/new_user_res_es.json"),
     * false the bare name of the downloaded copy.
     */
    public static String getNewUserResFileName(boolean withAssetFolder) {
        String name = "new_user_res_" + AppConfig.languageCode + ".json";
        // With "fr", true gives "new_user/new_user_res_fr.json".
        return withAssetFolder ? "new_user/" + name : name;
    }

    private static int count(Context context, String key) {
        // The stored value is cast to Integer, so each key must hold an int; a missing key gives
        // the default 0.
        return (Integer) PrefUtil.getValue(context, "FILE_NAME_PRAYER_COUNT", key, 0);
    }

    /** Morning prayers done. */
    public static int getMorningPrayerCount(Context context) {
        return count(context, "KEY_NAME_MORNING_PRAYER_COUNT");
    }

    /** Night prayers done. */
    public static int getNightPrayerCount(Context context) {
        return count(context, "KEY_NAME_NIGHT_PRAYER_COUNT");
    }

    /** Daily devotions done. */
    public static int getDailyDevotionCount(Context context) {
        return count(context, "KEY_NAME_DAILY_DEVOTION_COUNT");
    }

    /** First activity kind of the rate prompt: morning and night prayers. */
    public static int getFirstActivityCount(Context context) {
        // 3 morning and 2 night prayers give 5.
        return getMorningPrayerCount(context) + getNightPrayerCount(context);
    }

    /** Second activity kind of the rate prompt: free prayers. */
    public static int getSecondActivityCount(Context context) {
        return count(context, "KEY_NAME_FREE_PRAYER_COUNT");
    }

    /** A Room builder for the database class and file name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        // This passes straight through to Room.databaseBuilder, so callers still add their own
        // options and call build.
        return Room.databaseBuilder(context, type, name);
    }
}
