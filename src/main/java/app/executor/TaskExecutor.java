/*
 * Supplies one scheduled thread pool of four daemon threads named "task-1", "task-2" and so on.
 * Several static and instance aliases all point to this same object. Because the threads are
 * daemons, they do not keep the process alive on their own.
 */
package app.executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background executor: runs tasks now or after a delay on a small pool of daemon
 * threads. One shared instance stands under every name the code uses.
 */
public final class TaskExecutor extends ScheduledThreadPoolExecutor {

    /** The shared executor. */
    public static final TaskExecutor instance = new TaskExecutor(4, "task");
    /**
     * Aliases of instance; all of them name the same executor.
     */
    public static final TaskExecutor INSTANCE = instance;
    public static final TaskExecutor executor = instance;
    public static final TaskExecutor shared = instance;
    public static final TaskExecutor sharedExecutor = instance;

    /** This executor as a scheduler, for callers that hold it as one. */
    public final ScheduledExecutorService scheduledExecutor = this;
    public final ScheduledExecutorService scheduler = this;

    public TaskExecutor(int threads, String name) {
        super(threads, namedDaemonThreads(name));
        // cancelled delayed tasks leave the queue at once
        setRemoveOnCancelPolicy(true);
    }

    private static ThreadFactory namedDaemonThreads(String name) {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            // The counter starts at 0 and is incremented before use, so the first thread is
            // "task-1".
            Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
