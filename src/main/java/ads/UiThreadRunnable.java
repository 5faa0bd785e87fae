/*
 * Runnable that forwards a task to an activity's UI thread. Type 0 always forwards it. Any other
 * type forwards it only while TimeTracker.isActivityAlive reports true for the activity, and
 * otherwise drops the task.
 */
package ads;

import android.app.Activity;

import timing.TimeTracker;

public final class UiThreadRunnable implements Runnable {
    public final int type;
    public final Activity activity;
    public final Runnable task;

    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (this.type) {
            case 0:
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(this.task);
                break;
            default:
                if (TimeTracker.isActivityAlive(activity)) {
                    activity.runOnUiThread(this.task);
                    break;
                }
                break;
        }
    }

    public UiThreadRunnable(Activity activity, Runnable runnable, int type) {
        this.type = type;
        this.activity = activity;
        this.task = runnable;
    }
}
