/*
 * Gives one null-safe check of whether an activity is fit for further UI work.
 */
package app.state;

import android.app.Activity;

/**
 * Whether an activity can still be worked with.
 */
public final class ActivityState {
    private ActivityState() {
    }

    /**
     * True while activity is neither finishing nor destroyed; false for null.
     */
    public static boolean isAlive(Activity activity) {
        // The null test comes first, so a null activity returns false before any method is called
        // on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
