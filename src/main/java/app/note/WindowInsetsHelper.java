/*
 * Static wrappers around window, insets and process-exit APIs from API level 30. Callers must
 * check the version first, as the note editor does before turning off decor fitting.
 */
package app.note;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, DecelerateInterpolator decelerateInterpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, decelerateInterpolator, durationMillis);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name selects the caller's own package, and a pid and maximum of 0 ask for
        // every recorded exit reason.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    public static void disableDecorFitting(Window window) {
        // With decor fitting off, the window content extends under the system bars and must handle
        // insets itself.
        window.setDecorFitsSystemWindows(false);
    }

    public static void setInsetAt(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void hideSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.hide(7);
    }
}
