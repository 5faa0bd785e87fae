/*
 * Loads one batch of stored events for a send context and deletes those rows from the events
 * table. eventStore supplies both the database and the loader, with the batch size taken from its
 * config.
 */
package upload;

import android.database.sqlite.SQLiteDatabase;

import app.callback.EventRow;
import app.callback.StoreConfigOwner;

import dispatch.SendContext;

import java.util.List;

/**
 * Uploads stored events on schedule. eventStore holds the events; clientHealthStore keeps the
 * counts of dropped events.
 */
public final class ScheduledUploader {
    public final StoreConfigOwner eventStore;
    public final StoreConfigOwner clientHealthStore;

    public ScheduledUploader(StoreConfigOwner eventStore, StoreConfigOwner clientHealthStore) {
        this.eventStore = eventStore;
        this.clientHealthStore = clientHealthStore;
    }

    /**
     * Sends one batch of the events stored for context; attemptNumber counts the tries. No
     * backend is registered to send them, so, as for an unknown backend, the batch is dropped
     * from the store.
     */
    public void upload(SendContext context, int attemptNumber) {
        SQLiteDatabase db = eventStore.getDatabase();
        // At most config.loadBatchSize rows are loaded, and only those stored for context.
        List<Object> batch = eventStore.loadEvents(db, context, eventStore.config.loadBatchSize);
        // An empty batch deletes nothing and returns early.
        if (batch.isEmpty()) {
            return;
        }
        // One placeholder per row id; the ids are bound as arguments.
        StringBuilder placeholders = new StringBuilder();
        String[] ids = new String[batch.size()];
        for (int i = 0; i < ids.length; i++) {
            // Each element is cast to EventRow, so a batch holding anything else throws
            // ClassCastException before any row is deleted.
            ids[i] = String.valueOf(((EventRow) batch.get(i)).id);
            placeholders.append(i == 0 ? "?" : ",?");
        }
        // Example: rows with ids 4, 7 and 9 give "_id in (?,?,?)" bound to "4", "7" and "9", so
        // exactly the loaded rows are removed.
        db.delete("events", "_id in (" + placeholders + ")", ids);
    }
}
