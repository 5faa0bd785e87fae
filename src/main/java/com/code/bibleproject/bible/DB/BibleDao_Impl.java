/*
 * Runs hand-written Room queries against the t_bible verse table and the t_bible_config row, and
 * maps the rows to BibleEntity objects or single values. Each method except
 * getBookAndChapterLiveData follows the same order: acquire a pooled RoomSQLiteQuery, bind its
 * arguments, call the transaction guard, run the query and read the cursor, then close the cursor
 * and release the statement in finally. Lookups that match nothing return 0, null or an empty list
 * instead of throwing. getBookAndChapterLiveData keeps its bound statement for repeated runs and
 * hands the read to Room's InvalidationTracker.
 */
package com.code.bibleproject.bible.DB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the RoomDatabase passed in and keeps no results between calls, so every call goes to
 * SQLite and sees the current data.
 */
public final class BibleDao_Impl implements BibleDao {
    private final RoomDatabase db;

    public BibleDao_Impl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public List<BibleEntity> bibleSearch(String keyword) {
        // The keyword is wrapped in % on both sides by SQL concatenation, so "love" becomes the
        // pattern %love% and matches anywhere in text; any % or _ inside the keyword also act as
        // wildcards. Only book order is requested, so verses within a book come back in whatever
        // order SQLite returns them.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible WHERE text LIKE '%' || ? || '%'  ORDER BY book ASC", 1);
        // A null keyword makes the concatenated pattern NULL, and LIKE NULL matches no row, so the
        // result is an empty list rather than an exception.
        if (keyword == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyword);
        }
        // Room's guard throws if this blocking call is made inside a coroutine-based transaction;
        // it runs before the query, so misuse fails before any cursor is opened.
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException, so the table must keep all six of these names.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            // The list is presized to the cursor's row count, and each row becomes a new
            // BibleEntity, so no two results share an object.
            ArrayList<BibleEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BibleEntity bibleEntity = new BibleEntity();
                bibleEntity.setId(cursor.getInt(idIndex));
                bibleEntity.setBook(cursor.getInt(bookIndex));
                bibleEntity.setChapter(cursor.getInt(chapterIndex));
                bibleEntity.setVerse(cursor.getInt(verseIndex));
                bibleEntity.setText(cursor.getString(textIndex));
                bibleEntity.setBookName(cursor.getString(bookNameIndex));
                arrayList.add(bibleEntity);
            }
            return arrayList;
        } finally {
            // Closing and releasing run even when mapping throws; release returns the query object
            // to Room's shared pool, where a later acquire may rebind it, so it must not be used
            // after this point.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<String> getAllBookNames() {
        // DISTINCT keeps one row per bookName and only column 0 is read, so the list holds names
        // only; an empty table gives an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT bookName FROM t_bible ORDER BY id ASC", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<BibleEntity> getAllData() {
        // Loads every row of t_bible into memory in one list with no ordering clause, so its size
        // matches getVerseTotalCount and its order is whatever SQLite returns.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            ArrayList<BibleEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BibleEntity bibleEntity = new BibleEntity();
                bibleEntity.setId(cursor.getInt(idIndex));
                bibleEntity.setBook(cursor.getInt(bookIndex));
                bibleEntity.setChapter(cursor.getInt(chapterIndex));
                bibleEntity.setVerse(cursor.getInt(verseIndex));
                bibleEntity.setText(cursor.getString(textIndex));
                bibleEntity.setBookName(cursor.getString(bookNameIndex));
                arrayList.add(bibleEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<BibleEntity> getBook(int bookNum) {
        // Returns every verse of one book across all its chapters; a book number with no rows
        // gives an empty list, not null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible WHERE book=? ", 1);
        statement.bindLong(1, bookNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            ArrayList<BibleEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BibleEntity bibleEntity = new BibleEntity();
                bibleEntity.setId(cursor.getInt(idIndex));
                bibleEntity.setBook(cursor.getInt(bookIndex));
                bibleEntity.setChapter(cursor.getInt(chapterIndex));
                bibleEntity.setVerse(cursor.getInt(verseIndex));
                bibleEntity.setText(cursor.getString(textIndex));
                bibleEntity.setBookName(cursor.getString(bookNameIndex));
                arrayList.add(bibleEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<BibleEntity> getBookAndChapter(int bookNum, int chapterNum) {
        // An unknown book or chapter gives an empty list; with no ORDER BY, verse order follows
        // SQLite's scan order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible WHERE book=? AND chapter=?", 2);
        statement.bindLong(1, bookNum);
        statement.bindLong(2, chapterNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            ArrayList<BibleEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BibleEntity bibleEntity = new BibleEntity();
                bibleEntity.setId(cursor.getInt(idIndex));
                bibleEntity.setBook(cursor.getInt(bookIndex));
                bibleEntity.setChapter(cursor.getInt(chapterIndex));
                bibleEntity.setVerse(cursor.getInt(verseIndex));
                bibleEntity.setText(cursor.getString(textIndex));
                bibleEntity.setBookName(cursor.getString(bookNameIndex));
                arrayList.add(bibleEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData getBookAndChapterLiveData(int bookNum, int chapterNum) {
        // Unlike the other queries, this statement is bound once and kept for the LiveData's
        // lifetime, because the callable below reruns the same bound query each time t_bible
        // changes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible WHERE book=? AND chapter=?", 2);
        statement.bindLong(1, bookNum);
        statement.bindLong(2, chapterNum);
        InvalidationTracker invalidationTracker = this.db.getInvalidationTracker();
        String[] tableNames = {"t_bible"};
        Callable<List<BibleEntity>> computeFunction = new Callable<List<BibleEntity>>() {

            // The pooled statement is released only when the callable is garbage-collected, since
            // call() can run many times and must not release it after the first run.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<BibleEntity> call() throws Exception {
                // No transaction guard runs here, because Room calls this callable on its own
                // query executor while the LiveData is active, not on the caller's thread.
                Cursor cursor = BibleDao_Impl.this.db.query(statement, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    ArrayList<BibleEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BibleEntity bibleEntity = new BibleEntity();
                        bibleEntity.setId(cursor.getInt(idIndex));
                        bibleEntity.setBook(cursor.getInt(bookIndex));
                        bibleEntity.setChapter(cursor.getInt(chapterIndex));
                        bibleEntity.setVerse(cursor.getInt(verseIndex));
                        bibleEntity.setText(cursor.getString(textIndex));
                        bibleEntity.setBookName(cursor.getString(bookNameIndex));
                        arrayList.add(bibleEntity);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run; the statement stays acquired for
                    // the next recomputation.
                    cursor.close();
                }
            }
        };
        // The tracker checks that every observed table exists, and the returned LiveData
        // recomputes through computeFunction whenever t_bible is invalidated.
        return invalidationTracker.createLiveData(tableNames, false, computeFunction);
    }

    @Override
    public int getBookCount() {
        int count = 0;
        // COUNT(DISTINCT book) always yields one row, so count is read even for an empty table,
        // where it is 0; a table holding books 1 to 66 returns 66.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT book) FROM t_bible", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public String getBookName(int book) {
        String result = null;
        // LIMIT 1 takes bookName from whichever row of that book SQLite reaches first, so this
        // relies on all rows of a book sharing one name; an unknown book leaves result null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT bookName FROM t_bible WHERE book=? LIMIT 1", 1);
        statement.bindLong(1, book);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getChapterCount(int bookNum) {
        // MAX(chapter) gives the highest chapter number, not a count of distinct chapters: a book
        // with chapters 1 to 50 returns 50, and a missing chapter in between would not lower it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(chapter) FROM t_bible WHERE book=?", 1);
        statement.bindLong(1, bookNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            // An aggregate returns one row even for an unknown book, so moveToFirst succeeds and
            // the NULL maximum is read by getInt, which Android's SQLite cursor turns into 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getCurConfigVersion() {
        int configVersion = 0;
        // Reads the single configuration row with id 1; if that row is missing, the default 0 is
        // returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT configVersion From t_bible_config WHERE id=1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                configVersion = cursor.getInt(0);
            }
            return configVersion;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public String getCurLang() {
        String result = null;
        // Same id 1 row; a missing row or NULL lang gives null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT lang From t_bible_config WHERE id=1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getCurVC() {
        int vc = 0;
        // Same id 1 row; a missing row gives 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT vc From t_bible_config WHERE id=1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                vc = cursor.getInt(0);
            }
            return vc;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getVerseCount(int bookNum, int chapterNum) {
        // Like getChapterCount, this uses the highest verse number as the count: a chapter with
        // verses 1 to 31 returns 31, and an unknown chapter reads as 0 through the NULL maximum.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(verse) FROM t_bible WHERE book=? AND chapter=?", 2);
        statement.bindLong(1, bookNum);
        statement.bindLong(2, chapterNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getVerseExist(int bookNum, int chapterNum, int verseNum) {
        // Returns the id of the first matching row, or 0 when none matches, so a result of 0 can
        // only mean "not found" while no stored row has id 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM t_bible WHERE book=? AND chapter=? AND verse=?", 3);
        statement.bindLong(1, bookNum);
        statement.bindLong(2, chapterNum);
        statement.bindLong(3, verseNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getVerseTotalCount() {
        int count = 0;
        // COUNT(*) always returns one row, so count is overwritten even for an empty table, where
        // it reads 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_bible", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public String getVerseValue(int bookNum, int chapterNum, int verseNum) {
        // Reads only the text column of the requested verse; a missing verse returns null, and if
        // several rows match, the first one read is returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT text FROM t_bible WHERE book=? AND chapter=? AND verse=?", 3);
        statement.bindLong(1, bookNum);
        statement.bindLong(2, chapterNum);
        statement.bindLong(3, verseNum);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(statement, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
