/*
 * Bundles the notes database with the insert adapter and the two pooled statements built on it, so
 * the data access code reuses one set of statements per database. All four are set once in the
 * constructor and never replaced.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import db.RowInsertAdapter;
import statement.SelectHistoryDeleteStatementPool;

/**
 * DAO state of the notes database: the database, the row insert adapter, the pooled update
 * statement (date, ref, text by id) and the pooled delete-by-id statement.
 */
public final class DatabaseHolder {
    public final RoomDatabase notesDatabase;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement statementPool;
    public final SharedSQLiteStatement deleteStatement;

    public DatabaseHolder(RoomDatabase notesDatabase) {
        this.notesDatabase = notesDatabase;
        this.insertAdapter = new RowInsertAdapter(notesDatabase, 1);
        // The update and delete pools are the same class, told apart only by the int passed (3 or
        // 2), so swapping the two numbers swaps their roles.
        this.statementPool = new SelectHistoryDeleteStatementPool(notesDatabase, 3);
        this.deleteStatement = new SelectHistoryDeleteStatementPool(notesDatabase, 2);
    }
}
