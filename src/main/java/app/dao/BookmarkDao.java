/*
 * Builds the insert adapter and the pooled delete statement against the given database once, in
 * the constructor. It exposes all three as final fields for the queries run elsewhere.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import db.RowInsertAdapter;
import statement.SelectHistoryDeleteStatementPool;

/**
 * DAO state of the bookmarks database: the database, the row insert adapter and the pooled
 * delete-by-id statement. BookmarkRepository and the verse popup run the queries through it.
 */
public final class BookmarkDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RowInsertAdapter(database, 2);
        this.deleteStatement = new SelectHistoryDeleteStatementPool(database, 4);
    }
}
