/*
 * Returns the future f from startWork at once and leaves the work to a TaskRunnable of kind 5 on
 * the background executor, so whoever waits on this worker waits on f. While the delegate g runs,
 * onAllConstraintsNotMet records lost constraints by setting d under the lock c. Meeting
 * constraints triggers nothing.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import G0.c_2;
import ads.scar.loader.TaskRunnable;

/**
 * A worker that runs another worker (named in its input) once that worker's constraints are met,
 * and asks for a retry when they are not. The delegation itself is the shared task runner's
 * kind 5.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements c_2.Callback {
    /**
     * Logger.tagWithPrefix prepends WorkManager's shared prefix, so this tag groups with the
     * library's own log lines.
     */
    public static final String h = Logger.tagWithPrefix("ConstraintTrkngWrkr");

    public final WorkerParameters b;
    /** Guards d. */
    public final Object c = new Object();
    /** Set once the constraints became unmet while the delegate ran. */
    public volatile boolean d;
    /** Completed once with the result of the delegation. */
    public final SettableFuture<Result> f = SettableFuture.create();
    /** The worker delegated to. */
    public ListenableWorker g;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.b = workerParameters;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // ListenableWorker.startWork is called on the main thread, so the work is queued on
        // getBackgroundExecutor and this method returns without blocking.
        getBackgroundExecutor().execute(new TaskRunnable(this, 5));
        return f;
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
    }

    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        Logger.get().debug(h, "Constraints changed for " + workSpecIds);
        // Taking c makes the write wait for any code that holds c, so that code can check d and
        // act on it as one step.
        synchronized (c) {
            d = true;
        }
    }
}
