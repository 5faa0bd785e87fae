/*
 * Keeps launch-stage numbers in static fields and stores daily time totals through PrefUtil. Each
 * kind of activity has its own preference file, with one entry per day keyed by todayKey. init
 * must run once at start-up: it loads the stages, then copies them into primaryMode and
 * secondaryMode, which later loadStages calls leave alone. Writes go through addToToday, which
 * caps each day; the reading-time read sums every day in its file.
 */
package timing;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Calendar;
import java.util.Map;

import app.storage2.PrefUtil;

/**
 * Launch-stage state of the splash, study-time accounting per day, the "is this screen still
 * usable" check, and small cursor and drawable helpers.
 */
public final class TimeTracker {

    /** Splash ad options read from remote config for cold and hot launches (1 to 4). */
    public static int coldStage;
    public static int hotStage;
    /** The same options as set at start-up; AdUtils compares them. */
    public static int primaryMode;
    public static int secondaryMode;

    /**
     * How the splash handed over to the main screen: 1 plain, 2 with an interstitial after a cold
     * start, 3 with one after a warm start. MainActivity reads it once and puts it back to 1.
     */
    public static int launchState = 1;

    /** Milliseconds in a day: the most any one day may count. */
    private static final long DAY_MS = 86400000L;

    private TimeTracker() {
    }

    /** Reads the start-up splash options (called by MainApplication). */
    public static void init(Context context) {
        loadStages(context);
        // The copy is taken after loadStages, so primaryMode and secondaryMode keep the start-up
        // values even after coldStage and hotStage are read again.
        primaryMode = coldStage;
        secondaryMode = hotStage;
    }

    /** Reads the cold and hot launch ad options from remote config. */
    public static void loadStages(Context context) {
        coldStage = PrefRemoteConfig.getColdLaunchADOption(context);
        hotStage = PrefRemoteConfig.getHotLaunchADOption(context);
    }

    /** Whether the activity can still show things: present, not finishing, not destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        // The checks run left to right, so a null activity returns false before any method is
        // called on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Today's key in the per-day time files: "yyyy/M/d" with a 1-based month. */
    public static String todayKey() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the +1; fields are not zero-padded, so a
        // single-digit month or day is one character.
        return calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Adds ms to today's total in a per-day time file; a day never counts more than 24 h. */
    private static void addToToday(Context context, String file, long millis) {
        // Zero or negative durations are ignored, so a day's total can only grow.
        if (context == null || millis <= 0L) {
            return;
        }
        String key = todayKey();
        // A missing day starts from the 0L default; values stored under the key are cast to Long.
        long total = (Long) PrefUtil.getValue(context, file, key, 0L) + millis;
        // Example: 86,000,000 ms already stored plus 1,000,000 gives 87,000,000, which is saved as
        // 86,400,000.
        PrefUtil.saveValue(context, file, key, Math.min(total, DAY_MS), 0L);
    }

    /** Counts time spent in the plan tab (other study time, "r_o_s_t_f"). */
    public static void addStudyTime(Context context, long millis) {
        addToToday(context, "r_o_s_t_f", millis);
    }

    /** Counts time spent listening to audio ("r_l_s_t_f"). */
    public static void recordUsage(Context context, long millis) {
        addToToday(context, "r_l_s_t_f", millis);
    }

    /** All reading time ("r_r_s_t_f") in whole minutes. */
    public static int getStudyMinutes(Context context) {
        long total = 0L;
        for (Map.Entry<String, ?> entry : ((Map<String, ?>) PrefUtil.getAll(context, "r_r_s_t_f")).entrySet()) {
            // Entries of other types are skipped instead of failing the cast.
            if (entry.getValue() instanceof Long) {
                total += (Long) entry.getValue();
            }
        }
        // The division truncates: 150,000 ms is 2.5 minutes and returns 2.
        return (int) (total / 1000L / 60L);
    }

    /** A drawable from resources, themed for the context. */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** The column's index, or -1 when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        // Delegates to Room's CursorUtil, which returns -1 for a missing column.
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** The column's index; throws when the cursor has no such column. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
