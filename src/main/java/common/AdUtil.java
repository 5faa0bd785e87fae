/*
 * Reads the stored tracking choice so that ad code can decide whether to log.
 */
package common;

import android.content.Context;

import app.storage2.PrefUtil;

/**
 * Tracking rules of the ad glue.
 */
public final class AdUtil {
    private AdUtil() {
    }

    /**
     * True when the user asked for limited ad tracking in the privacy agreement; ad events are
     * then not logged. A missing value means full consent.
     */
    public static boolean shouldSkipTracking(Context context) {
        Object limited = PrefUtil.getValue(context, "f_r_a_p_a_p", "k_req_lmt", Boolean.FALSE);
        // Comparing through Boolean.TRUE treats a missing, null or non-boolean value as false, so
        // tracking stays on.
        return Boolean.TRUE.equals(limited);
    }
}
