/*
 * Room implementation of the notes database. It builds the SQLite open helper around a shared open
 * delegate, sets up an invalidation tracker over the single notes table, and lazily creates one
 * DatabaseHolder DAO. The static accessors let that delegate reach the inherited callback list and
 * set the opened database. clearAllTables empties notes inside a transaction and then compacts the
 * file.
 */
package com.code.bibleproject.notes.DB;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import dao.DatabaseHolder;

import androidx.room.DatabaseConfiguration;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NotesDatabase_Impl extends NotesDatabase {
  /**
   * Volatile so that the unlocked first read in notesDao sees a fully built DatabaseHolder
   * published by another thread.
   */
  public volatile DatabaseHolder _notesDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(NotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Writes the inherited mDatabase field from code outside this class hierarchy.
   */
  public static void setOpenedDatabase(NotesDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper wraps the delegate and takes the two strings as its identity and legacy
    // hashes for checking the schema on open.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 2), "910938edcdced30515897bf82d7e61f4", "e5bd83caad09213b5037319bec37ee4e");
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _helper = _sqliteConfig.build();
    // The factory from the configuration decides the concrete helper; this method only supplies
    // the name and the callback.
    final SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(_helper);
    return _openHelper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no shadow tables and no views, so the tracker watches the notes
    // table alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes");
  }

  @Override
  public final void clearAllTables() {
    // Fails fast on the main thread, because the delete and the VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notes`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so that a failed delete still closes the transaction; it
      // rolls back because setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final DatabaseHolder notesDao() {
    // Double-checked locking: the fast path returns without locking, and the second null check
    // under the lock stops two threads from each creating a DatabaseHolder.
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new DatabaseHolder(this);
        }
        return _notesDao;
      }
    }
  }
}
