/*
 * Holds the scheduler, clock and a runnable map for delayed work; TaskRunner task 0 logs under TAG
 * and hands a WorkSpec to this scheduler.
 */
package app.scheduling;

import androidx.work.Logger;

import java.util.HashMap;

import runtime.DelayedRunner;

public final class DelayedWorkTracker {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public final Scheduler scheduler;
    public final DelayedRunner clock;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler scheduler, DelayedRunner clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.runnables = new HashMap<>();
    }
}
