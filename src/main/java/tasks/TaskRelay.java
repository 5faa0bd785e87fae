/*
 * Holds the TaskCompletionSource of the receiving task; whoever sets a result or an exception on
 * it completes that task.
 */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes the outcome of one task on to another through its completion source.
 */
public class TaskRelay {
    public final TaskCompletionSource<Object> completionSource;

    public TaskRelay(TaskCompletionSource<Object> completionSource) {
        this.completionSource = completionSource;
    }
}
