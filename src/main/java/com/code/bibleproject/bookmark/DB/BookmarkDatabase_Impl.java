/*
 * Concrete Room database with a single bookmarks table. createOpenHelper wraps a
 * DatabaseOpenDelegate and two hash strings in a RoomOpenHelper, the invalidation tracker watches
 * only bookmarks, and the DAO is created lazily once. Static accessors expose the inherited
 * callback list and let the shared delegate store the opened database.
 */
package com.code.bibleproject.bookmark.DB;

import dao.BookmarkDao;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.RoomOpenHelper;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.DatabaseConfiguration;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import java.util.HashMap;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
   /**
    * Volatile so that bookmarkDao's unlocked first check sees a fully constructed DAO published by
    * another thread.
    */
   public volatile BookmarkDao _bookmarkDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(BookmarkDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setOpenedDatabase(BookmarkDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /**
   * Re-declared as public so it can be called from outside this class; it only calls the parent.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

   @Override
   public final void clearAllTables() {
      // Room throws here on the main thread unless main-thread queries were allowed in the
      // configuration.
      super.assertNotMainThread();
      SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

      try {
         // The DELETE removes every row but keeps the table. setTransactionSuccessful is reached
         // only if the DELETE did not throw.
         super.beginTransaction();
         ((FrameworkSQLiteDatabase) writableDatabase).execSQL("DELETE FROM `bookmarks`");
         super.setTransactionSuccessful();
      } finally {
         // Runs even when the DELETE throws, and rolls the change back unless it was marked
         // successful.
         super.endTransaction();
         FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) writableDatabase;
         // The full checkpoint moves write-ahead log content into the main file before VACUUM. The
         // cursor is closed at once because only the side effect is needed.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
         // still open.
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // The empty maps mean there are no shadow tables and no views, so changes are reported only
      // for the bookmarks table.
      return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), new String[]{"bookmarks"});
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // RoomOpenHelper checks the two hash strings against the identity stored in the database
      // file when the file is opened.
      RoomOpenHelper callback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this, 6), "acf4933445f1bc8a6f9a9ab98f2a6817", "d637af902deefa0b63af676254fa428c");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      builder.name(configuration.name);
      builder.callback(callback);
      SupportSQLiteOpenHelper.Configuration config = builder.build();
      // The factory from the configuration builds the actual helper, using the configured file
      // name and the Room callback.
      return configuration.sqliteOpenHelperFactory.create(config);
   }

   @Override
   public final BookmarkDao bookmarkDao() {
      // Fast path with no lock once the DAO exists.
      if (this._bookmarkDao != null) {
         return this._bookmarkDao;
      }

      BookmarkDao bookmarkDao;
      synchronized (this) {
         // Checked again under the lock so that two threads racing past the first check still
         // create only one DAO.
         if (this._bookmarkDao == null) {
            this._bookmarkDao = new BookmarkDao(this);
         }
         bookmarkDao = this._bookmarkDao;
      }

      return bookmarkDao;
   }
}
