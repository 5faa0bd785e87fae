/*
 * The constructor builds the adapters and statements either for the notes database or, for any
 * other database, for the my_prayer table. Fields that do not apply to the chosen table stay null,
 * so a caller must use only the set that matches its database.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.code.bibleproject.notes.DB.NotesDatabase;

import db.RowInsertAdapter;
import prayer.Prayer;
import statement.SelectHistoryDeleteStatementPool;

/**
 * Data access state of the notes and my-prayers databases: the database and the adapters and
 * statements of its table. The queries run through it from the repositories.
 */
public final class DatabaseHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /** my_prayer: updates a prayer by id. */
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /** my_prayer: deletes a prayer by id. */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    /** notes: updates a note's date, reference and text by id. */
    public final SharedSQLiteStatement statementPool;
    /** notes: deletes a note by id. */
    public final SharedSQLiteStatement deleteStatement;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
        if (database instanceof NotesDatabase) {
            insertAdapter = new RowInsertAdapter(database, 1);
            updateAdapter = null;
            deleteAdapter = null;
            statementPool = new SelectHistoryDeleteStatementPool(database, 3);
            deleteStatement = new SelectHistoryDeleteStatementPool(database, 2);
            // The early return skips the prayer adapters below, and every final field has already
            // been assigned on this path.
            return;
        }
        insertAdapter = new EntityInsertionAdapter<Prayer>(database) {
            @Override
            protected String createQuery() {
                // A Prayer with id 0 gets a new id from SQLite through nullif, while a nonzero id
                // is inserted as given.
                return "INSERT OR ABORT INTO `my_prayer` (`id`,`year`,`month`,`day`,`prayer`,`time`,`mood_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Prayer entity) {
                statement.bindLong(1, entity.id);
                // bindRow fills positions 2 to 7 with the remaining columns.
                bindRow(statement, entity, 2);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<Prayer>(database) {
            @Override
            protected String createQuery() {
                // The id is set to itself and also matched in WHERE, so the update changes a row's
                // values but never its id.
                return "UPDATE OR ABORT `my_prayer` SET `id` = ?,`year` = ?,`month` = ?,`day` = ?,`prayer` = ?,`time` = ?,`mood_id` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Prayer entity) {
                statement.bindLong(1, entity.id);
                bindRow(statement, entity, 2);
                // Position 8 is the WHERE parameter, after the seven SET values.
                statement.bindLong(8, entity.id);
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<Prayer>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `my_prayer` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Prayer entity) {
                // Only the id is bound, so the other fields of the Prayer play no part in the
                // delete.
                statement.bindLong(1, entity.id);
            }
        };
        statementPool = null;
        deleteStatement = null;
    }

    /** Binds year, month, day, text, time and mood from the given position on. */
    private static void bindRow(SupportSQLiteStatement statement, Prayer entity, int first) {
        // With first 2, year goes to 2, month to 3, day to 4, text to 5, time to 6 and mood to 7,
        // the same for both the insert and the update.
        statement.bindLong(first, entity.year);
        statement.bindLong(first + 1, entity.month);
        statement.bindLong(first + 2, entity.day);
        // A null prayer text is stored as SQL NULL, while the numeric columns are always bound.
        if (entity.prayer == null) {
            statement.bindNull(first + 3);
        } else {
            statement.bindString(first + 3, entity.prayer);
        }
        statement.bindLong(first + 4, entity.time);
        statement.bindLong(first + 5, entity.moodId);
    }
}
