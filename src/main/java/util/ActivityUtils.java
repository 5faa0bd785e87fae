/*
 * Static helpers: one checks whether an activity is still live, the other records today's
 * completed task through ActionDispatcher.
 */
package util;

import android.app.Activity;
import android.content.Context;

import app.date.DateKey;
import app.dispatch.ActionDispatcher;
import app.ui.AppUtils;

/**
 * Activity helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        // Null counts as inactive; isDestroyed is checked as well, since a destroyed activity need
        // not report finishing.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Records that the task of kind was completed today (5: a Bible chapter was read, 6: a quiz
     * level), in today's daily_comm record that the daily-tasks calendar and popup read.
     */
    public static void logScreen(int kind, Context context) {
        // The record is keyed by the date when the call runs, split into year, month and day.
        DateKey today = AppUtils.today();
        new ActionDispatcher(context).recordEvent(today.year, today.month, today.day, kind);
    }
}
