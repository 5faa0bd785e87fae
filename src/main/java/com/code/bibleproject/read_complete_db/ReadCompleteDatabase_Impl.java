/*
 * Concrete Room database for the read_complete table. createOpenHelper hands opening to a
 * DatabaseOpenDelegate built with this instance. The static accessors below expose the protected
 * callback list and database field to that delegate. The invalidation tracker watches only
 * read_complete, clearAllTables empties it, and readCompleteDao lazily builds one ApiCallback
 * bound to this database.
 */
package com.code.bibleproject.read_complete_db;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import app.db.schema.DatabaseOpenDelegate;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import view.ApiCallback;

import androidx.room.DatabaseConfiguration;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadCompleteDatabase_Impl extends ReadCompleteDatabase {
    // Volatile so that the unlocked read in readCompleteDao sees a fully published instance.
    public volatile ApiCallback cachedDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // All nine accessors return the same inherited mCallbacks reference, so create, drop and open
  // handling share one list.
  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(ReadCompleteDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Writes the inherited protected mDatabase field, which code in another package cannot assign
  // directly.
  public static void setOpenedDatabase(ReadCompleteDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // Overridden only to widen access from protected to public, so another package can call it.
    super.internalInitInvalidationTracker(db);
  }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 3), "22c79215acf64b15079f4d313d836068", "e79d27ef954f4886b5a95dae97c60f6f");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        // The factory from the configuration builds the actual helper, with RoomOpenHelper
        // installed as its callback.
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Empty shadow and view maps: only the read_complete table itself is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_complete");
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).execSQL("DELETE FROM `read_complete`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            ((FrameworkSQLiteDatabase) _db).query("PRAGMA wal_checkpoint(FULL)").close();
            if (!((FrameworkSQLiteDatabase) _db).inTransaction()) {
                ((FrameworkSQLiteDatabase) _db).execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ApiCallback readCompleteDao() {
        // Double-checked locking: once the object is built, the fast path skips the lock. The
        // second check inside the lock stops two threads from creating separate objects.
        if (cachedDao != null) {
            return cachedDao;
        } else {
            synchronized (this) {
                if (cachedDao == null) {
                    cachedDao = new ApiCallback(this);
                }
                return cachedDao;
            }
        }
    }
}
