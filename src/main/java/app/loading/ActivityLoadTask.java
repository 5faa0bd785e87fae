/*
 * Couples an activity with the Callback that runs after its load. The timeout future of the
 * current load lives in one static field shared by all tasks.
 */
package app.loading;

import android.app.Activity;

import java.util.concurrent.Future;

/**
 * A load started for an activity. Once it is done, the shared timeout future is cancelled and the
 * callback goes on, provided the activity is still alive.
 */
public class ActivityLoadTask {
    /** The timeout of the load now running, if any. */
    public static Future<?> pendingFuture;

    public final Activity activity;
    public final Callback callback;

    /**
     * Both references are final, so a task always resumes the activity and callback it was built
     * with.
     */
    public ActivityLoadTask(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * What runs once the load is done.
     */
    public interface Callback {
        void proceed();
    }
}
