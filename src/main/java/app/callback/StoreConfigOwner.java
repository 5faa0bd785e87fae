/*
 * Reads and writes the pending-event database through one SQLiteOpenHelper. loadEvents resolves a
 * SendContext to its transport_contexts row, then reads that context's events in _id order up to a
 * limit. recordDroppedEvent keeps a running count of dropped events per source and per reason
 * inside one transaction. toInClause formats ids for an SQL IN list, and every cursor is closed in
 * a finally block even when reading throws.
 */
package app.callback;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.transport.DropReason;
import dispatch.SendContext;

/**
 * The SQLite store of events waiting for upload (tables events, event_metadata,
 * transport_contexts and log_event_dropped; the open helper creates them). config limits how
 * many events one upload batch reads.
 */
public final class StoreConfigOwner {

    /**
     * Store limits: loadBatchSize is the most events read for one upload.
     */
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public final Config config;
    private final SQLiteOpenHelper helper;

    public StoreConfigOwner(SQLiteOpenHelper helper, Config config) {
        this.helper = helper;
        this.config = config;
    }

    /**
     * The helper opens the database on the first call and returns the same open database on later
     * calls.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Reads at most limit events sent under context, oldest row first, as EventRow items without
     * metadata. A context that was never stored has no events.
     */
    public List<Object> loadEvents(SQLiteDatabase db, SendContext context, int limit) {
        List<Object> rows = new ArrayList<>();
        Long contextId = findContextId(db, context);
        if (contextId == null) {
            return rows;
        }
        // Ordering by _id reads rows in ascending id order, and the limit is passed as text
        // because SQLiteDatabase.query takes its LIMIT clause as a string.
        Cursor cursor = db.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Column indices follow the projection above, so index 5 is code; a NULL code
                // stays null instead of being read through getInt.
                Integer code = cursor.isNull(5) ? null : cursor.getInt(5);
                EventRow.Event event = new EventRow.Event(cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getBlob(4), code, Collections.<String, String>emptyMap());
                // Each row carries the context passed in, not one read back from the database.
                rows.add(new EventRow(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Adds count to the dropped-event total of logSource for reason, creating the row on first
     * use.
     */
    public void recordDroppedEvent(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        // The existence check and the write that follows run in one transaction, so they commit or
        // roll back together.
        db.beginTransaction();
        try {
            String[] key = {logSource, Integer.toString(reason.number)};
            Cursor cursor = db.rawQuery(
                    "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                // Only whether a matching row exists matters, so the row count of the result is
                // enough.
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            // Example: a stored count of 4 with count 3 leaves 7; when no row exists yet, a new
            // row starts at 3.
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            // Without this mark, endTransaction rolls the work back, which is what happens when
            // any step above throws.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Joins the ids as an SQL list. Example: [3, 7, 9] gives "(3,7,9)".
     */
    public static String toInClause(Iterable<?> ids) {
        // Each id is written with its toString, separated by commas and no spaces; an empty
        // iterable gives "()".
        StringBuilder builder = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /**
     * Matches a context by backend name and by the text of the priority enum's ordinal, and
     * returns the first match's _id, or null when there is none.
     */
    private static Long findContextId(SQLiteDatabase db, SendContext context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"},
                "backend_name = ? AND priority = ?",
                new String[]{context.backendName, Integer.toString(context.priority.ordinal())},
                null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
