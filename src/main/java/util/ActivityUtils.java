package util;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;

import app.storage2.PrefUtil;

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
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Records that the screen of kind was completed today (5: a Bible chapter was read), under
     * "<day>_<kind>" in FILE_NAME_SCREEN_LOG.
     */
    public static void logScreen(int kind, Context context) {
        String day = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
        PrefUtil.saveValue(context, "FILE_NAME_SCREEN_LOG", day + "_" + kind, true, false);
    }
}
