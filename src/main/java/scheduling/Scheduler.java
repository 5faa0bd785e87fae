/*
 * Runs each section under one private lock, so sections passed to the same Scheduler never
 * overlap.
 */
package scheduling;

/**
 * Runs critical sections over the event store one at a time.
 */
public class Scheduler {
    /**
     * The lock is private, so no outside code can hold it and block runGuarded.
     */
    private final Object lock = new Object();

    public void runGuarded(Runnable section) {
        synchronized (lock) {
            section.run();
        }
    }
}
