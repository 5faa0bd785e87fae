/*
 * Wraps a runnable so an unchecked failure is stored on the worker instead of propagating.
 */
package app.worker;

/**
 * A unit of background work; runTask runs it and keeps any error for the caller.
 */
public final class BackgroundWorker {
    public final Runnable task;
    public Throwable error;

    public BackgroundWorker(Runnable task) {
        this.task = task;
    }

    public static void runTask(BackgroundWorker worker) {
        try {
            worker.task.run();
        } catch (RuntimeException e) {
            worker.error = e;
        }
    }
}
