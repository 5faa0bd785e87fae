/*
 * Bundles a task's identity, its value source and its pool. get asks the supplier every time, and
 * the task stores no value of its own.
 */
package app.work;

import app.common.IntHolder;
import app.dispatch3.AdsLoadHelper;
import app.task.Supplier;

/**
 * A task waiting in a pool: its kind, its key, what produces its value, the pool it belongs to and
 * whether it runs at once.
 */
public final class QueuedTask {
    public final int kind;
    public final IntHolder key;
    public final Supplier supplier;
    public final AdsLoadHelper pool;
    public final boolean immediate;

    /**
     * All fields are final, so a queued task cannot be moved to another pool or given another key.
     */
    public QueuedTask(int kind, IntHolder key, Supplier supplier, AdsLoadHelper pool, boolean immediate) {
        this.kind = kind;
        this.key = key;
        this.supplier = supplier;
        this.pool = pool;
        this.immediate = immediate;
    }

    /** The task's value, made by its supplier. */
    public Object get() {
        return supplier.get();
    }
}
