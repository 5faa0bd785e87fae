/*
 * Concrete Room database. It builds the SQLite open helper around a RoomOpenHelper that wraps a
 * DatabaseOpenDelegate. It tracks changes to the single daily_comm table and creates one
 * BatchState per instance on first request. clearAllTables deletes every row inside a transaction,
 * then checkpoints the log and compacts the file.
 */
package com.code.bibleproject.dailycomm.db;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.tasks.BatchState;

import java.util.HashMap;
import java.util.List;

public final class DailyCommDatabase_Impl extends DailyCommDatabase {
    /**
     * Volatile, so the double-checked creation in getDailyCommDao hands other threads a fully
     * built object.
     */
    public volatile BatchState _dailyCommDao;

    // Static access to the inherited callback list, database field and tracker set-up for the
    // shared open delegate, which lives in another package.
    public static List<? extends RoomDatabase.Callback> createCallbacksRef(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> createCallbacksForSize(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> dropCallbacksRef(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacksRef(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacksForSize(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the opened connection in the inherited mDatabase field.
     */
    public static void setOpenedDatabase(DailyCommDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Delegates straight to the superclass but is declared public, so code outside Room's
        // package can start the tracker on the opened database.
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so observers are notified only for direct
        // writes to daily_comm.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "daily_comm");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows it, because the
        // delete and the vacuum below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `daily_comm`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if the delete fails. A full WAL checkpoint moves
            // logged pages into the database file. VACUUM cannot run inside a transaction, so it
            // is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are passed through to RoomOpenHelper as given.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this, 8), "4113a7a76de1eb9a6c45a89b46082c9b", "f23c1e7190b5fce453e6a94a49113446");
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        // The configured factory creates the helper with the database name and the RoomOpenHelper
        // as its callback, so open, create and migrate events reach the delegate.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    public final BatchState getDailyCommDao() {
        // Double-checked locking: the unlocked read is the fast path. The second null check under
        // the lock stops two threads that both saw null from each creating a BatchState.
        if (_dailyCommDao != null) {
            return _dailyCommDao;
        } else {
            synchronized (this) {
                if (_dailyCommDao == null) {
                    _dailyCommDao = new BatchState(this);
                }
                return _dailyCommDao;
            }
        }
    }
}
