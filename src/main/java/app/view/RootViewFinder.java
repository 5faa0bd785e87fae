/*
 * Walks from an activity to its window's decor view and returns that view's root, giving null when
 * the activity or window is missing.
 */
package app.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Finds the content root of a screen.
 */
public final class RootViewFinder {

    private RootViewFinder() {
    }

    /**
     * The root view of the activity's window, or null without an activity or window.
     */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
