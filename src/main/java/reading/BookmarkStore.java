/*
 * Stores and reads finished-chapter rows in a Room database that all instances share. The first
 * constructor builds the database under a class lock, and later ones reuse it. Every method works
 * on that static instance with hand-written SQL, and each cursor and pooled query is released in
 * finally.
 */
package reading;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;

import java.util.ArrayList;

import view.ApiCallback;

/**
 * Finished chapters (the read_complete table of read_complete.db): the reader marks a chapter
 * done, the result page, the More tab and the progress screen count them per book.
 */
public final class BookmarkStore {
    public final ApiCallback holder;

    public BookmarkStore(Context context) {
        // Locking on the database class means two threads constructing stores at once cannot build
        // two databases. The instance is then kept for the life of the process.
        synchronized (ReadCompleteDatabase.class) {
            if (ReadCompleteDatabase.instance == null) {
                // Uses the application context so the process-wide database does not keep the
                // calling activity alive.
                RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), ReadCompleteDatabase.class, "read_complete.db");
                // Lets every method here run on the main thread without Room throwing.
                builder.allowMainThreadQueries();
                ReadCompleteDatabase.instance = (ReadCompleteDatabase) builder.build();
            }
        }
        // holder keeps the DAO, while the methods below query the database directly.
        holder = ReadCompleteDatabase.instance.readCompleteDao();
    }

    /**
     * How many times this chapter of this book was marked finished in this version.
     */
    public int countFinished(int version, int book, int chapter) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM read_complete WHERE version=? AND book=? AND chapter=?", 3);
        query.bindLong(1, version);
        query.bindLong(2, book);
        query.bindLong(3, chapter);
        RoomDatabase database = ReadCompleteDatabase.instance;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // COUNT always yields one row, so the fallback of 0 applies only if no row comes back.
            // Inserts are not deduplicated, so marking book 1 chapter 3 twice in one version
            // returns 2.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // release returns the query object to Room's shared pool, so the query must not be
            // used after this.
            query.release();
        }
    }

    /**
     * Stores one finished chapter.
     */
    public void saveFinished(FinishedChapter finished) {
        RoomDatabase database = ReadCompleteDatabase.instance;
        database.assertNotSuspendingTransaction();
        // The column list leaves out id, so the database assigns it.
        SupportSQLiteStatement statement = database.compileStatement("INSERT INTO read_complete (version,book,chapter,date) VALUES (?,?,?,?)");
        statement.bindLong(1, finished.version);
        statement.bindLong(2, finished.book);
        statement.bindLong(3, finished.chapter);
        // A missing date is stored as SQL NULL instead of failing at bindString.
        if (finished.date == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, finished.date);
        }
        database.beginTransaction();
        try {
            // The new row id is written back into the caller's object. The cast to int would wrap
            // if ids ever passed Integer.MAX_VALUE.
            finished.id = (int) statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            // If the insert throws, the transaction is ended without being marked successful, so
            // it rolls back and nothing is stored.
            database.endTransaction();
            try {
                statement.close();
            } catch (Exception ignore) {
                // closing a compiled statement only frees it
            }
        }
    }

    /**
     * Every finished chapter of this version, newest first.
     */
    public ArrayList<FinishedChapter> getRecords(int version) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM read_complete WHERE version=? ORDER BY id DESC", 1);
        query.bindLong(1, version);
        RoomDatabase database = ReadCompleteDatabase.instance;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Column positions are looked up once before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // The list is sized to the row count up front. A version with no rows gives an empty
            // list, never null.
            ArrayList<FinishedChapter> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FinishedChapter row = new FinishedChapter();
                row.id = cursor.getInt(idIndex);
                row.version = cursor.getInt(versionIndex);
                row.book = cursor.getInt(bookIndex);
                row.chapter = cursor.getInt(chapterIndex);
                row.date = cursor.getString(dateIndex);
                list.add(row);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
