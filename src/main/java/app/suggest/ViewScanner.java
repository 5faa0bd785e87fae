/*
 * Keeps the screen currently in front, held weakly, for the click-text scan.
 */
package app.suggest;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Scans the screen in front for clickable texts; currentActivity is that screen, weakly held.
 */
public final class ViewScanner {
    /**
     * The weak reference lets the activity be collected after it closes; get then returns null, so
     * users must check for null.
     */
    public final WeakReference<Activity> currentActivity;

    public ViewScanner(Activity activity) {
        this.currentActivity = new WeakReference<>(activity);
    }
}
