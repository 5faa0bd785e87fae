/*
 * Wraps a runnable so that run simply calls it on the executing thread; exceptions from the task
 * reach the executor unchanged.
 */
package tasks;

/**
 * Hands a task to an executor as a runnable of its own; kind only tells where it was made.
 */
public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
