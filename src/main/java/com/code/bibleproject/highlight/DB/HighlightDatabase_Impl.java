/*
 * Concrete Room database over a single table, highlights. createOpenHelper wraps a shared
 * DatabaseOpenDelegate, given this database and the number 11, in a RoomOpenHelper and builds the
 * real helper through the configured factory. Two groups of static accessors expose the inherited
 * callback list and mDatabase field to code outside the class, one group typed to the framework
 * database class. The invalidation tracker watches highlights alone. clearAllTables deletes all
 * rows and compacts the file, and highlightDao lazily creates one DatabaseHolder and reuses it.
 */
package com.code.bibleproject.highlight.DB;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import storage.DatabaseHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class HighlightDatabase_Impl extends HighlightDatabase {
  /**
   * Cached access object; volatile so the unlocked read in highlightDao sees a fully constructed
   * DatabaseHolder.
   */
  public volatile DatabaseHolder _highlightDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Stores any SupportSQLiteDatabase in the inherited mDatabase field so the delegate can record
   * the opened handle.
   */
  public static void setOpenedDatabase(HighlightDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  // Static accessors to the inherited callback list and database fields.
  public static List getCallbacks(HighlightDatabase_Impl impl) {
    // Each of these raw-typed accessors returns the very same inherited list object, not a copy,
    // so changes made through one are visible through all of them.
    return impl.mCallbacks;
  }

  public static List callbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbackList(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List readCallbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List fetchCallbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List peekCallbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List listCallbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Does the same as setOpenedDatabase, but accepts only the framework database class.
   */
  public static void setDatabase(HighlightDatabase_Impl impl, FrameworkSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List callbacksOf(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List currentCallbacks(HighlightDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper receives the identity and legacy hashes and checks them against the hash
    // stored in the file when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 11), "a03f24ef93b02bb960092537ddd2f25c", "a05e8ec370905b6105660a93215028b0");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // config.name becomes the file name, and the factory from config decides which helper
    // implementation is built.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for changes to highlights, since no shadow tables or views are
    // registered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "highlights");
  }

  @Override
  public final void clearAllTables() {
    // Fails unless main-thread queries are allowed, because the delete, checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    // The cast requires the factory to produce a FrameworkSQLiteDatabase; any other
    // SupportSQLiteDatabase implementation makes it throw ClassCastException before the delete is
    // attempted.
    final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `highlights`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete threw, folding the write-ahead log back into the main file; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, such as a call made from inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final DatabaseHolder highlightDao() {
    // Double-checked locking: the fast path reads without the lock, and the repeated null check
    // inside it ensures racing threads share a single DatabaseHolder.
    if (_highlightDao != null) {
      return _highlightDao;
    } else {
      synchronized(this) {
        if(_highlightDao == null) {
          _highlightDao = new DatabaseHolder(this);
        }
        return _highlightDao;
      }
    }
  }
}
