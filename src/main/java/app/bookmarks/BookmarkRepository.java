/*
 * Reads and deletes bookmark rows through a Room database file named "bookmarks.db". The
 * constructor builds that database once and stores it in a static field, so every repository
 * shares it, then wraps it in a BookmarkDao. Each method takes the DAO's database and runs SQL
 * directly. The query methods turn each cursor row into a Bookmark, and they close the cursor and
 * return the pooled query even when mapping throws.
 */
package app.bookmarks;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.dao.BookmarkDao;

import statement.SelectHistoryDeleteStatementPool;

import com.code.bibleproject.bookmark.DB.BookmarkDatabase;
import com.code.bibleproject.bookmark.DB.BookmarkDatabase_Impl;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkRepository {
  public final BookmarkDao bookmarkDao;

  public BookmarkRepository(Context context) {
    // The database is built only when none exists yet; later repositories reuse the shared
    // instance.
    if (BookmarkDatabase.instance == null) {
      RoomDatabase.Builder databaseBuilder =
          Room.databaseBuilder(
              context.getApplicationContext(), BookmarkDatabase.class, "bookmarks.db");
      // Without this, Room throws IllegalStateException when a query runs on the main thread, and
      // these methods run their queries synchronously.
      databaseBuilder.allowMainThreadQueries();
      BookmarkDatabase.instance = (BookmarkDatabase) databaseBuilder.build();
    }
    bookmarkDao = new BookmarkDao(BookmarkDatabase.instance);
  }

  /**
   * Deletes through the DAO's pooled statement and returns the number of rows removed, which is 0
   * when no bookmark has that id.
   */
  public final int deleteBookmark(int bookmark_id) {
    BookmarkDao dao = this.bookmarkDao;
    RoomDatabase database = (BookmarkDatabase_Impl) dao.database;
    database.assertNotSuspendingTransaction();
    SharedSQLiteStatement deleteStatement = (SelectHistoryDeleteStatementPool) dao.deleteStatement;
    SupportSQLiteStatement statement = deleteStatement.acquire();
    // Binds the id to the statement's first placeholder.
    statement.bindLong(1, bookmark_id);
    database.beginTransaction();
    int executeUpdateDelete;
    try {
      executeUpdateDelete = statement.executeUpdateDelete();
      // Marked successful only after the delete returns; if it throws, endTransaction rolls the
      // change back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returns the statement to its pool even after a failure, so it can be acquired again.
      deleteStatement.release(statement);
    }
    return executeUpdateDelete;
  }

  /**
   * Returns the bookmarks for one chapter of one book, in the order SQLite returns them, or an
   * empty list.
   */
  public final ArrayList getBookmarks(
      int fromBook, int fromChapter) {
    BookmarkDao dao = this.bookmarkDao;
    // Two placeholders, bound below in order: book first, then chapter.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE  book=? AND chapter=?", 2);
    query.bindLong(1, fromBook);
    query.bindLong(2, fromChapter);
    RoomDatabase database = (BookmarkDatabase_Impl) dao.database;
    database.assertNotSuspendingTransaction();
    Cursor cursor = database.query(query, null);
    ArrayList list;
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
      int abbreviationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abbreviation");
      int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
      int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
      int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
      int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
      int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      // Sized to the row count, so the list doesn't grow while it is filled.
      list = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        Bookmark bookmark = new Bookmark();
        bookmark.id = cursor.getInt(idIndex);
        bookmark.date = cursor.getString(dateIndex);
        bookmark.language = cursor.getString(languageIndex);
        bookmark.abbreviation = cursor.getString(abbreviationIndex);
        bookmark.version = cursor.getInt(versionIndex);
        bookmark.book = cursor.getInt(bookIndex);
        bookmark.bookName = cursor.getString(bookNameIndex);
        bookmark.chapter = cursor.getInt(chapterIndex);
        bookmark.verse = cursor.getInt(verseIndex);
        bookmark.text = cursor.getString(textIndex);
        list.add(bookmark);
      }
    } finally {
      // Closed and released in finally, so the cursor and the pooled query are freed even if a row
      // fails to map.
      cursor.close();
      query.release();
    }
    return list;
  }

  /**
   * Returns every bookmark, highest id first.
   */
  public final ArrayList getAllBookmarks() {
    BookmarkDao dao = this.bookmarkDao;
    // There are no placeholders, so the query is acquired with zero arguments.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks  ORDER BY id DESC", 0);
    RoomDatabase database = (BookmarkDatabase_Impl) dao.database;
    database.assertNotSuspendingTransaction();
    Cursor cursor = database.query(query, null);
    ArrayList list;
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
      int abbreviationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abbreviation");
      int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
      int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
      int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
      int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
      int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      list = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        Bookmark bookmark = new Bookmark();
        bookmark.id = cursor.getInt(idIndex);
        bookmark.date = cursor.getString(dateIndex);
        bookmark.language = cursor.getString(languageIndex);
        bookmark.abbreviation = cursor.getString(abbreviationIndex);
        bookmark.version = cursor.getInt(versionIndex);
        bookmark.book = cursor.getInt(bookIndex);
        bookmark.bookName = cursor.getString(bookNameIndex);
        bookmark.chapter = cursor.getInt(chapterIndex);
        bookmark.verse = cursor.getInt(verseIndex);
        bookmark.text = cursor.getString(textIndex);
        list.add(bookmark);
      }
    } finally {
      cursor.close();
      query.release();
    }
    return list;
  }
}
