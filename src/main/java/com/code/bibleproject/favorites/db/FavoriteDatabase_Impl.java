/*
 * Concrete Room database over a single table, favorite. createOpenHelper wraps a shared
 * DatabaseOpenDelegate, given this database and the number 9, in a RoomOpenHelper and hands it to
 * the configured SQLite helper factory. The static accessors let that delegate, which lives in
 * another package, reach the inherited callback list and store the opened database. The
 * invalidation tracker watches favorite alone. clearAllTables empties it and then compacts the
 * file, and favoriteDao builds one BatchState lazily and reuses it.
 */
package com.code.bibleproject.favorites.db;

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



public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Cached access object; volatile so the unlocked read in favoriteDao sees a fully constructed
   * BatchState.
   */
  public volatile BatchState _favoriteDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(FavoriteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Stores the handle in the inherited mDatabase field so the delegate can record the opened
   * database.
   */
  public static void setOpenedDatabase(FavoriteDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper receives an identity hash and a legacy hash, which it checks against the hash
    // stored in the file when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 9), "f25e1a8313e795355ef31f871470f59f", "343b781a58861f099a73c5f4c180f19b");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // config.name becomes the file name, and the factory taken from config picks the concrete
    // helper type.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for changes to favorite, since no shadow tables or views are
    // registered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite");
  }

  @Override
  public final void clearAllTables() {
    // Fails unless main-thread queries are allowed, because the delete, checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete threw, folding the write-ahead log back into the main file; the
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this is called from inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final BatchState favoriteDao() {
    // Double-checked locking: the fast path reads without the lock, and the null check is repeated
    // inside it so two racing threads still create only one BatchState.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new BatchState(this);
        }
        return _favoriteDao;
      }
    }
  }
}
