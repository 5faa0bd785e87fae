/*
 * Holds the number of parts of a task still outstanding, whether the task finished, and the
 * failure, if any. The fields are public, and lock is the monitor to hold while changing them
 * together.
 */
package app.task;

/**
 * Counts down outstanding parts of a task. When pending reaches 0 the task completes; going below
 * 0 is an error. After that, further parts change nothing.
 */
public final class CompletionCounter {
    public final Object lock = new Object();
    public long pending;
    public boolean finished;
    public Exception failure;

    public CompletionCounter(long pending) {
        this.pending = pending;
    }

    public void complete() {
        finished = true;
    }

    /**
     * A failure also marks the task finished, so finished alone tells whether the outcome is
     * settled; complete leaves failure null.
     */
    public void fail(Exception exception) {
        failure = exception;
        finished = true;
    }
}
