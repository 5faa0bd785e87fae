/*
 * State shared between a constraint-watching worker and its checks: decisions are taken under
 * lock, and the outcome is set on the future.
 */
package app.work.constraint;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * State of a worker that runs its delegate only while its constraints hold: the lock its checks
 * take, whether the constraints have become unmet, and the future that carries its result.
 */
public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    /**
     * volatile, so a change is seen by other threads even outside lock.
     */
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
}
