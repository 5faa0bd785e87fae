/*
 * Runnable that shows or hides one of a presenter's two flying icons, with both the icon and its
 * visibility taken from kind. target must be a TaskRunnable whose target is a MultiDelegate
 * wrapping PresenterViews.
 */
package app.presenter;

import android.view.View;

import ads.scar.loader.TaskRunnable;

import app.bridge.MultiDelegate;

/**
 * Start and end of a reward presenter's two fly animations: kinds 0 and 1 for the first icon,
 * 2 and 3 for the second. The flying icon shows while it flies and hides once it lands.
 */
public final class PresenterWrapper implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PresenterViews views = (PresenterViews) ((MultiDelegate) ((TaskRunnable) target).target).target;
        // Example: kind 3 is not below 2, so it picks secondIcon, and 3 is odd, so the icon
        // becomes INVISIBLE.
        View icon = kind < 2 ? views.firstIcon : views.secondIcon;
        // Even kinds start a flight, odd kinds end it.
        icon.setVisibility(kind % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
