/*
 * Bundles one Room database with two prepared operations on select_history. insertionAdapter is a
 * RowInsertAdapter of kind 3, which its default branch maps to select_history. deleteStatement is
 * built on the same database, so inserts and deletes run against one instance.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import db.RowInsertAdapter;
import statement.SelectHistoryDeleteStatementPool;

/**
 * DAO state of the verse-selection history database: the database, the row insert adapter and
 * the pooled delete-by-id statement.
 */
public final class SelectHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public SelectHistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new RowInsertAdapter(database, 3);
        this.deleteStatement = new SelectHistoryDeleteStatementPool(database, 5);
    }
}
