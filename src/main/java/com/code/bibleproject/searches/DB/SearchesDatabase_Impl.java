/*
 * Concrete Room database over the single table search_history. createOpenHelper hands a
 * RoomOpenHelper, driven by the shared DatabaseOpenDelegate, to the configured SQLite helper
 * factory. The static accessors and the widened internalInitInvalidationTracker let that delegate
 * reach protected RoomDatabase state while the file opens. Change tracking and clearAllTables both
 * cover only search_history, and getSearchesDao lazily builds one BookmarkDao per database
 * instance.
 */
package com.code.bibleproject.searches.DB;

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
public final class SearchesDatabase_Impl extends SearchesDatabase {
    // Volatile so the unlocked read in getSearchesDao sees a fully constructed DAO once another
    // thread has published it.
    public volatile BookmarkDao _searchesDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(SearchesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Lets the open delegate store the opened database in RoomDatabase's protected mDatabase field.
  public static void setOpenedDatabase(SearchesDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  // Overriding as public widens the inherited access so the delegate in another package can start
  // change tracking on the opened database; the behaviour stays the superclass's.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The two strings are the schema identity hashes that RoomOpenHelper compares with the one
        // stored in the database file, so they must change together with the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 4), "fd5c148875f2ea1aa1d6091b24f4a387", "f3fef37160bb4e661316c25e8a279776");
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
        // Both maps are empty because this database maps no shadow tables or views onto real
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls on the main thread, since the delete, checkpoint and VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
            // A full WAL checkpoint first moves pending pages into the main file so VACUUM can
            // reclaim their space; the cursor is closed at once because only the side effect
            // matters.
            _frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so it is skipped while an outer one is
            // still active on this connection.
            if (!_frameworkDb.inTransaction()) {
                _frameworkDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final BookmarkDao getSearchesDao() {
        // Fast path returns the cached DAO without locking; the second null check under the lock
        // keeps two racing threads from each creating one.
        if (_searchesDao != null) {
            return _searchesDao;
        } else {
            synchronized(this) {
                if(_searchesDao == null) {
                    _searchesDao = new BookmarkDao(this);
                }
                return _searchesDao;
            }
        }
    }
}
