/*
 * Holds one queued batch event in plain mutable fields: the delegate, its data, the target and a
 * pending flag.
 */
package app.tasks;

import app.bridge.MultiDelegate;
import app.media.EventDispatcher;

/**
 * One queued event of a batch: the delegate that handles it (with its data) and the event's
 * target. reset clears the item's state before delivery.
 */
public final class BatchItem {
    public MultiDelegate delegate;
    public Object delegateData;
    public EventDispatcher eventTarget;
    public boolean pending;

    /**
     * With clear set, the item is marked as no longer pending.
     */
    public void reset(boolean clear) {
        // When clear is false the call changes nothing; the other fields are kept in both cases.
        if (clear) {
            pending = false;
        }
    }
}
