/*
 * Both the no-splash finish and onDestroy go through the same cancelTasks step, so whichever exit
 * comes first stops the polling and the delayed step.
 */
package app.callbacks;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

/**
 * Base of the two pages that ask for the "display over other apps" permission. overlayTask polls
 * for the grant after the user was sent to the system settings; timeoutFuture is a pending delayed
 * step of the page. Both stop when the page goes away.
 */
public abstract class OverlayActivityBase extends ForceSplashActivity {
    public ScheduledFuture overlayTask;
    public Future timeoutFuture;

    @Override
    public void finishWithoutSplash() {
        cancelTasks();
    }

    @Override
    protected void onDestroy() {
        cancelTasks();
        super.onDestroy();
    }

    /**
     * cancel(true) also interrupts a task that is already running; setting each field to null
     * turns a second call, such as onDestroy after finishing, into a no-op.
     */
    private void cancelTasks() {
        if (overlayTask != null) {
            overlayTask.cancel(true);
            overlayTask = null;
        }
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
    }
}
