/*
 * Concrete Room database for the single table select_history, built the same way as
 * SearchesDatabase_Impl. createOpenHelper passes a RoomOpenHelper, built around the shared
 * DatabaseOpenDelegate, to the helper factory from the configuration. While opening, that delegate
 * uses the static accessors and the public internalInitInvalidationTracker to reach protected
 * RoomDatabase state. Change tracking and clearAllTables cover only select_history, and
 * getSelectHistoryDao caches one BookmarkDao per database instance.
 */
package com.code.bibleproject.select_history_db;

import dao.BookmarkDao;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SelectHistoryDatabase_Impl extends SelectHistoryDatabase {
    // Volatile so that a DAO published inside the synchronized block is seen whole by the
    // unsynchronized first check.
    public volatile BookmarkDao _selectHistoryDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(SelectHistoryDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Writes the database opened by the delegate into the protected mDatabase field inherited from
  // RoomDatabase.
  public static void setOpenedDatabase(SelectHistoryDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  // Public override exists only to widen access for the delegate outside this package; it adds no
  // behaviour.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The two strings are schema identity hashes checked against the one recorded in the file;
        // they belong to this schema and differ from the search database's.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 5), "e4af2228a077bb9e20e85df034847473", "7f00d3d985dd743ed9ae0d5e9535c54f");
        // The builder takes its context and name from config; the open callback goes in before
        // build().
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps: no shadow tables or views need mapping, so the tracker watches
        // select_history directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "select_history");
    }

    @Override
    public final void clearAllTables() {
        // Throws if invoked on the main thread, because the clearing work below performs blocking
        // disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).execSQL("DELETE FROM `select_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
            // The checkpoint flushes the write-ahead log into the main file before VACUUM, which
            // can then shrink the file; the returned cursor is closed unread.
            _frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no enclosing
            // transaction remains open.
            if (!_frameworkDb.inTransaction()) {
                _frameworkDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final BookmarkDao getSelectHistoryDao() {
        // Double-checked locking: most calls return here without taking the lock; the inner null
        // check stops a second DAO from being built by a thread that waited.
        if (_selectHistoryDao != null) {
            return _selectHistoryDao;
        } else {
            synchronized(this) {
                if(_selectHistoryDao == null) {
                    _selectHistoryDao = new BookmarkDao(this);
                }
                return _selectHistoryDao;
            }
        }
    }
}
