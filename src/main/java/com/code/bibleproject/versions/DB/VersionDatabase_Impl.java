/*
 * Room database for the version store: it configures the SQLite open helper around a shared open
 * delegate, watches the single `version_key` table for changes, can wipe that table, and hands out
 * one lazily built data-access dispatcher. Static accessors let the delegate reach Room's
 * inherited callback list and database field.
 */
package com.code.bibleproject.versions.DB;

import app.dispatch.ActionDispatcher;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDatabase_Impl extends VersionDatabase {
    // Written once under the instance lock in getVersionDao; volatile so other threads see the
    // finished object without taking the lock.
    public volatile ActionDispatcher _versionDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(VersionDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Overwrites the inherited database field with whatever is passed, null included.
  public static void setOpenedDatabase(VersionDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // Only delegates to the superclass; being public lets code outside the package start tracking
    // on an opened database.
    super.internalInitInvalidationTracker(db);
  }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // On open, RoomOpenHelper compares the two hash strings with the schema identity stored in
        // the database file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 7), "36934567f0ad0da68bc29d4840da9b06", "079f042054d45c470894eb3324d67935");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration picks the concrete helper; nothing is opened yet, the
        // file is only named after config.name.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so only `version_key`
        // is observed for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "version_key");
    }

    @Override
    public final void clearAllTables() {
        // The base class throws on the main thread, since a delete plus VACUUM would block it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `version_key`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws, so the transaction opened here is always closed.
            super.endTransaction();
            // Moves write-ahead-log contents into the main file before vacuuming; the cursor is
            // closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when clearAllTables
            // runs within a caller's still-open outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ActionDispatcher getVersionDao() {
        // Fast path without locking once built; the second null check under the lock stops two
        // racing threads from each creating a dispatcher.
        if (_versionDao != null) {
            return _versionDao;
        } else {
            synchronized(this) {
                if(_versionDao == null) {
                    _versionDao = new ActionDispatcher(this);
                }
                return _versionDao;
            }
        }
    }
}
