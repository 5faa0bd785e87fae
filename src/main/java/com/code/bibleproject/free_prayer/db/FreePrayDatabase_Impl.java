/*
 * Concrete Room database over a single table, free_pray. createOpenHelper passes a shared
 * DatabaseOpenDelegate, built with this database and the number 10, to a RoomOpenHelper, then
 * builds the real helper through the configured factory. The static accessors give that delegate
 * from another package the inherited callback list and a way to store the opened database. The
 * invalidation tracker watches free_pray alone. clearAllTables deletes its rows and compacts the
 * file, and freePrayDao lazily creates one BatchState and returns it on every later call.
 */
package com.code.bibleproject.free_prayer.db;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.tasks.BatchState;

import java.util.HashMap;
import java.util.List;
import java.util.Set;



public final class FreePrayDatabase_Impl extends FreePrayDatabase {
  /**
   * Cached access object; volatile so the lock-free read in freePrayDao never sees a partly built
   * BatchState.
   */
  public volatile BatchState _freePrayDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(FreePrayDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Writes the inherited mDatabase field directly, so the delegate can record the handle once the
   * file is open.
   */
  public static void setOpenedDatabase(FreePrayDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings are the identity and legacy hashes RoomOpenHelper compares with the hash
    // saved in the file when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 10), "b69387841da41b57dae31672e6c5aba9", "a45106660b4f7c279733168fd16a0709");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // The file name comes from config.name, and the factory in config chooses the concrete helper
    // implementation.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only free_pray is tracked, with no shadow tables or views, so observers react only to writes
    // there.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "free_pray");
  }

  @Override
  public final void clearAllTables() {
    // Throws unless main-thread queries are allowed, since the delete and the maintenance steps
    // that follow block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `free_pray`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Executes whether or not the delete succeeded, merging the write-ahead log into the main
      // file; the cursor is closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped when an enclosing transaction
      // remains open, for example when called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final BatchState freePrayDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock keeps racing callers from creating two BatchState objects.
    if (_freePrayDao != null) {
      return _freePrayDao;
    } else {
      synchronized(this) {
        if(_freePrayDao == null) {
          _freePrayDao = new BatchState(this);
        }
        return _freePrayDao;
      }
    }
  }
}
