/*
 * Reads and writes rows of the highlights table through a Room database that is kept as one
 * process-wide instance, built on the first construction. Each query method acquires a
 * RoomSQLiteQuery with a bind count that matches its placeholders, binds arguments at 1-based
 * positions and runs the query on the database from the DatabaseHolder. It then maps the id, date,
 * language, abbreviation, version, bookname, book, chapter, verse, text and color columns of each
 * row into a BibleVerse. The cursor is closed and the query released on both the normal and the
 * failing path. The two write methods take a shared statement from the holder's pools, bind it,
 * run it in a transaction and release it in finally.
 */
package app.highlight;

import storage.DatabaseHolder;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.code.bibleproject.highlight.DB.HighlightDatabase;
import com.code.bibleproject.highlight.DB.HighlightDatabase_Impl;

import androidx.room.util.CursorUtil;
import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

import statement.SelectHistoryDeleteStatementPool;

import androidx.room.Room;
public final class HighlightDao {
    /**
     * The holder returned by the database's highlightDao(); every method reads its database and,
     * for writes, its statement pools.
     */
    public final DatabaseHolder helper;

    public HighlightDao(Context context) {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops a second thread that was waiting on the lock from building another
        // instance.
        if (HighlightDatabase.instance == null) {
            synchronized (HighlightDatabase.class) {
                if (HighlightDatabase.instance == null) {
                    // The application context is used so the shared database does not hold on to
                    // the Context passed in, and the data lives in the file highlights.db.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), HighlightDatabase.class, "highlights.db");
                    // Every method here runs its SQL synchronously, and without this Room would
                    // throw when one is called on the main thread.
                    builder.allowMainThreadQueries();
                    HighlightDatabase.instance = (HighlightDatabase) builder.build();
                }
            }
        }
        this.helper = HighlightDatabase.instance.highlightDao();
    }

    public final ArrayList findByBookChapter(int book, int chapter) {
        DatabaseHolder databaseHolder = this.helper;
        // Dereferences the holder so a null helper fails here, before a pooled query is acquired.
        databaseHolder.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM highlights WHERE  book=? AND chapter=?", 2);
        acquire.bindLong(1, book);
        acquire.bindLong(2, chapter);
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire, null);
        try {
            // Columns are found by name once, before the loop, so the table's column order does
            // not matter to the mapping.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "date");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "language");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "abbreviation");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "version");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "bookname");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "book");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "verse");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "text");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "color");
            // The list is sized to the row count, and a result with no rows gives an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BibleVerse bibleVerse = new BibleVerse();
                bibleVerse.id = query.getInt(columnIndex);
                bibleVerse.date = query.getString(columnIndex2);
                bibleVerse.language = query.getString(columnIndex3);
                bibleVerse.abbreviation = query.getString(columnIndex4);
                bibleVerse.version = query.getInt(columnIndex5);
                bibleVerse.bookname = query.getString(columnIndex6);
                bibleVerse.book = query.getInt(columnIndex7);
                bibleVerse.chapter = query.getInt(columnIndex8);
                bibleVerse.verse = query.getInt(columnIndex9);
                bibleVerse.text = query.getString(columnIndex10);
                bibleVerse.color = query.getInt(columnIndex11);
                arrayList.add(bibleVerse);
            }
            // The cursor is closed before the query is released, because release returns the query
            // object to Room's shared pool for reuse.
            query.close();
            acquire.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    /**
     * Returns the number of rows the pooled delete statement removed, so 0 means no row matched
     * the bound id.
     */
    public final int deleteById(int id) {
        DatabaseHolder databaseHolder = this.helper;
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statementPool = (SelectHistoryDeleteStatementPool) databaseHolder.deleteStatementPool;
        SupportSQLiteStatement acquire = statementPool.acquire();
        acquire.bindLong(1, id);
        // The transaction starts after binding. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, and the statement
        // still goes back to its pool.
        roomDatabase.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            roomDatabase.endTransaction();
            statementPool.release(acquire);
        }
    }

    public final ArrayList getAll() {
        DatabaseHolder databaseHolder;
        databaseHolder = this.helper;
        databaseHolder.getClass();
        // No arguments are bound, and rows come back with the largest id first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM highlights ORDER BY id DESC", 0);
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "date");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "language");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "abbreviation");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "version");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "bookname");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "book");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "verse");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "text");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "color");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BibleVerse bibleVerse = new BibleVerse();
                bibleVerse.id = query.getInt(columnIndex);
                bibleVerse.date = query.getString(columnIndex2);
                bibleVerse.language = query.getString(columnIndex3);
                bibleVerse.abbreviation = query.getString(columnIndex4);
                bibleVerse.version = query.getInt(columnIndex5);
                bibleVerse.bookname = query.getString(columnIndex6);
                bibleVerse.book = query.getInt(columnIndex7);
                bibleVerse.chapter = query.getInt(columnIndex8);
                bibleVerse.verse = query.getInt(columnIndex9);
                bibleVerse.text = query.getString(columnIndex10);
                bibleVerse.color = query.getInt(columnIndex11);
                arrayList.add(bibleVerse);
            }
            query.close();
            acquire.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    public final BibleVerse findById(int id) {
        BibleVerse bibleVerse;
        DatabaseHolder databaseHolder = this.helper;
        databaseHolder.getClass();
        // Returns null when no row has this id, and reads only the first row of the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM highlights WHERE id=? ", 1);
        acquire.bindLong(1, id);
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "date");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "language");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "abbreviation");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "version");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "bookname");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "book");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "verse");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "text");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "color");
            if (query.moveToFirst()) {
                bibleVerse = new BibleVerse();
                bibleVerse.id = query.getInt(columnIndex);
                bibleVerse.date = query.getString(columnIndex2);
                bibleVerse.language = query.getString(columnIndex3);
                bibleVerse.abbreviation = query.getString(columnIndex4);
                bibleVerse.version = query.getInt(columnIndex5);
                bibleVerse.bookname = query.getString(columnIndex6);
                bibleVerse.book = query.getInt(columnIndex7);
                bibleVerse.chapter = query.getInt(columnIndex8);
                bibleVerse.verse = query.getInt(columnIndex9);
                bibleVerse.text = query.getString(columnIndex10);
                bibleVerse.color = query.getInt(columnIndex11);
            } else {
                bibleVerse = null;
            }
            query.close();
            acquire.release();
            return bibleVerse;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    public final int findIdByVerse(int book, int chapter, int verse) {
        DatabaseHolder databaseHolder = this.helper;
        databaseHolder.getClass();
        // Selects only the id column, so column 0 is read. The result is 0 when no row matches and
        // the first row's id when several match the same book, chapter and verse.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM highlights WHERE book=? AND chapter=? AND verse=? ", 3);
        acquire.bindLong(1, book);
        acquire.bindLong(2, chapter);
        acquire.bindLong(3, verse);
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire, null);
        try {
            int id;
            if (query.moveToFirst()) {
                id = query.getInt(0);
            } else {
                id = 0;
            }
            query.close();
            acquire.release();
            return id;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    /**
     * firstValue is bound at position 1 and secondValue at position 2 of the pooled update
     * statement. The updated row count is discarded, so callers cannot tell whether any row
     * changed.
     */
    public final void updateColor(int firstValue, int secondValue) {
        DatabaseHolder databaseHolder;
        databaseHolder = this.helper;
        RoomDatabase roomDatabase = (HighlightDatabase_Impl) databaseHolder.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statementPool = (SelectHistoryDeleteStatementPool) databaseHolder.updateStatementPool;
        SupportSQLiteStatement acquire = statementPool.acquire();
        SupportSQLiteStatement frameworkProgram = acquire;
        frameworkProgram.bindLong(1, firstValue);
        frameworkProgram.bindLong(2, secondValue);
        // Same commit-or-roll-back order as deleteById, with the statement released back to its
        // pool in finally.
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            statementPool.release(acquire);
        }
    }
}
