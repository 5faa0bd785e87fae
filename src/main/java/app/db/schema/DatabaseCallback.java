/*
 * A Room callback that only records a kind number; it overrides no hook, so the base class's
 * defaults run.
 */
package app.db.schema;

import androidx.room.RoomDatabase;

/**
 * The Room open callback a database is built with (kind 1: the version database). It keeps
 * Room's own create, open and destructive-migration steps unchanged.
 */
public class DatabaseCallback extends RoomDatabase.Callback {
    public final int kind;

    public DatabaseCallback(int kind) {
        this.kind = kind;
    }
}
