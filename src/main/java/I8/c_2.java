/*
 * Holds a FIFO of ready tasks and a backend that wraps a ThreadPoolExecutor. Producers add tasks
 * under this runner's lock. A drainer takes tasks with c while it holds the same lock and runs
 * each one through the static a.
 */
package I8;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Runs queued tasks on the threads of its backend. The shared task runner's kind 2 drains the
 * ready tasks, one after the other.
 */
public class c_2 {
    public static final Logger i = Logger.getLogger(c_2.class.getName());

    public final Backend a;
    /**
     * ArrayDeque is not thread-safe, so every access goes through this object's monitor.
     */
    private final ArrayDeque<a_2> ready = new ArrayDeque<>();

    public c_2(Backend backend) {
        this.a = backend;
    }

    /**
     * Adds task to the tasks ready to run.
     */
    public synchronized void add(a_2 task) {
        ready.add(task);
    }

    /**
     * The next ready task, or null when none is left. Call while holding this runner's lock.
     */
    public a_2 c() {
        // poll returns null on an empty deque instead of throwing, which lets a drain loop stop.
        return ready.poll();
    }

    /**
     * Runs task once; it leaves its queue afterwards, even when it throws.
     */
    public static void a(c_2 runner, a_2 task) {
        // If the task throws, the exception still reaches the caller after c has been cleared.
        try {
            task.a();
        } finally {
            task.c = null;
        }
    }

    /**
     * The threads the runner works on.
     */
    public static class Backend {
        public final ThreadPoolExecutor c;

        public Backend(ThreadPoolExecutor executor) {
            this.c = executor;
        }
    }
}
