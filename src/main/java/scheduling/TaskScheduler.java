package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the background housekeeping of pools on one daemon thread shared by the process.
 */
public final class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();

    public final ScheduledExecutorService executor;

    private TaskScheduler() {
        // A single thread runs scheduled housekeeping tasks one after another, never in parallel.
        // Because it is a daemon thread, it does not keep the JVM running at exit.
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "TaskScheduler");
            thread.setDaemon(true);
            return thread;
        });
    }
}
