/*
 * Builds, for one database, the insert adapter and the two shared statements that highlight
 * queries use together.
 */
package storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import db.RowInsertAdapter;
import statement.SelectHistoryDeleteStatementPool;

/**
 * DAO state of the highlights database: the database, the row insert adapter and the pooled
 * delete-by-id and set-colour statements. HighlightDao runs the queries through it.
 */
public final class DatabaseHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatementPool;
    public final SharedSQLiteStatement updateStatementPool;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RowInsertAdapter(database, 0);
        // Kind 0 gives DELETE FROM highlights WHERE id=?; kind 1 below gives the colour update,
        // bound as color and then id.
        this.deleteStatementPool = new SelectHistoryDeleteStatementPool(database, 0);
        this.updateStatementPool = new SelectHistoryDeleteStatementPool(database, 1);
    }
}
