/*
 * One class serves both ad outcomes. The activity's state is checked again when the callback runs,
 * because the ad may answer long after the callback was created.
 */
package base;

import com.code.bibleproject.activity.SplashActivity;

import ads.Action;

/**
 * Both outcomes of the splash's app-open ad (shown and closed, or not shown) continue the splash.
 * Kinds 0 to 4 and 6 come from the running progress bar and carry its value: the bar finishes from
 * there. Kinds 5 and 7 to 13 come from the launch step and carry a delay in ms: the progress runs
 * for that long.
 */
public final class DelayedStepCallback implements Action {
    public final SplashActivity activity;
    public final int value;
    public final int kind;

    public DelayedStepCallback(SplashActivity activity, int value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        // A splash that has already handed off ignores late ad callbacks.
        if (activity.activeInstance == null) {
            return;
        }
        // Example: kind 3 with value 60 finishes the bar from 60, and kind 8 with value 1500 runs
        // the progress for 1500 ms. Any kind not listed, unknown ones included, takes the delay
        // path.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                activity.updateProgressOnUi(value);
                return;
            default:
                activity.postDelayedNavigation(value);
        }
    }
}
