package com.code.bibleproject.bookmark.DB;

import dao.BookmarkDao;

import framework.FrameworkDatabase;

import helper.OpenHelperCallback;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;

import sqlite.DatabaseHandle;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
   public volatile BookmarkDao _bookmarkDao;

   @Override
   public final void clearAllTables() {
      // Throws on the main thread, so tables must be cleared from a background thread.
      super.assertNotMainThread();
      DatabaseHandle writableDatabase = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         ((FrameworkDatabase) writableDatabase).execSQL("DELETE FROM `bookmarks`");
         super.setTransactionSuccessful();
      } finally {
         // Runs in finally, so the checkpoint and VACUUM happen even when the delete fails.
         super.endTransaction();
         FrameworkDatabase database = (FrameworkDatabase) writableDatabase;
         // A full WAL checkpoint moves pending pages into the main file before VACUUM; the cursor
         // is closed at once.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
         if (!database.delegate.inTransaction()) {
            database.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Only the bookmarks table is tracked for invalidation.
      return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), new String[]{"bookmarks"});
   }

   @Override
   public final OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      OpenHelperCallback callback = new OpenHelperCallback(configuration, new DatabaseOpenDelegate(this, 6), "acf4933445f1bc8a6f9a9ab98f2a6817", "d637af902deefa0b63af676254fa428c");
      OpenHelperConfig builder = OpenHelperConfig.builder(configuration.context);
      builder.name = configuration.name;
      builder.callback = callback;
      OpenHelperConfig config = builder.build();
      return configuration.sqliteOpenHelperFactory.create(config);
   }

   @Override
   public final BookmarkDao bookmarkDao() {
      // Double-checked locking on the volatile field gives one BookmarkDao per database instance,
      // even when several threads ask at once.
      if (this._bookmarkDao != null) {
         return this._bookmarkDao;
      }

      BookmarkDao bookmarkDao;
      synchronized (this) {
         if (this._bookmarkDao == null) {
            this._bookmarkDao = new BookmarkDao(this);
         }
         bookmarkDao = this._bookmarkDao;
      }

      return bookmarkDao;
   }
}
