/*
 * Holds one batch of queued items, kept in insertion order, together with the shared state whose
 * player is released after delivery.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers a batch of queued events, then releases the player that state holds.
 */
public final class BatchTask {
    /**
     * items starts empty and is filled by whoever runs the batch.
     */
    public final List<BatchItem> items = new ArrayList<>();
    public final BatchState state;

    public BatchTask(BatchState state) {
        this.state = state;
    }
}
