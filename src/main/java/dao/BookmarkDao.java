/*
 * The constructor chooses the insert adapter and the delete statement from the runtime type of the
 * database it is given. The select-history and search-history databases each get their own setup,
 * and any other database falls to the last branch. Every field except handler is fixed once
 * construction ends.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.code.bibleproject.searches.DB.SearchesDatabase;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import data.entity.SearchEntry;
import db.RowInsertAdapter;
import statement.SelectHistoryDeleteStatementPool;

/**
 * Data access state of the bookmarks, verse-selection history and search history databases:
 * the database, the insert adapter and the delete-by-id statement of its table. The queries run
 * through it from the repositories.
 */
public final class BookmarkDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /** Deletes one row by id; null for the search history, whose rows are never deleted one by one. */
    public final SharedSQLiteStatement deleteStatement;
    /** Where work for this database is posted, when a caller sets one. */
    public Object handler;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
        if (database instanceof SelectHistoryDatabase) {
            insertAdapter = new RowInsertAdapter(database, 3);
            deleteStatement = new SelectHistoryDeleteStatementPool(database, 5);
        } else if (database instanceof SearchesDatabase) {
            // The search table gets its own inline adapter built on Room's EntityInsertionAdapter.
            insertAdapter = new EntityInsertionAdapter<SearchEntry>(database) {
                @Override
                protected String createQuery() {
                    // nullif turns the bound 0 into NULL, so SQLite assigns a fresh id; OR ABORT
                    // makes a conflict abort this statement with an error.
                    return "INSERT OR ABORT INTO `search_history` (`id`,`date`,`version`,`text`) VALUES (nullif(?, 0),?,?,?)";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, SearchEntry entity) {
                    // The id is always bound as 0, so the entity's own id is never written and
                    // every insert adds a new row.
                    statement.bindLong(1, 0);
                    // A null date or null text is bound as SQL NULL.
                    if (entity.date == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.date);
                    }
                    statement.bindLong(3, entity.version);
                    if (entity.text == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.text);
                    }
                }
            };
            // Left null, so a delete through this field for search history would throw
            // NullPointerException.
            deleteStatement = null;
        } else {
            insertAdapter = new RowInsertAdapter(database, 2);
            deleteStatement = new SelectHistoryDeleteStatementPool(database, 4);
        }
    }
}
