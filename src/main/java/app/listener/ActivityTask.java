/*
 * Runnable whose kind picks the action: kind 0 wraps itself in a TaskRunnable of kind 7 and posts
 * it to the activity's UI thread, and any other kind shows a short toast with a string resource.
 */
package app.listener;

import ads.scar.loader.TaskRunnable;

import android.app.Activity;
import android.widget.Toast;

public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // AnimationEndHandler runs this task from a delayed executor, off the main thread,
                // so kind 0 hops back through runOnUiThread.
                TaskRunnable taskRunnable = new TaskRunnable(this, 7);
                this.activity.runOnUiThread(taskRunnable);
                return;
            default:
                Activity activity = this.activity;
                Toast.makeText(activity, activity.getResources().getString(2131887041), android.widget.Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
