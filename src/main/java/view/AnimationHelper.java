/*
 * Gets a view ready before an animator starts on it.
 */
package view;

import android.view.View;

/**
 * Gets a view ready before an animator starts on it.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /**
     * Makes the view visible so the animator's first frame is drawn.
     */
    public static void prepare(View view) {
        // The view is only made visible; alpha, scale and position are left for the animator to
        // set.
        view.setVisibility(View.VISIBLE);
    }
}
