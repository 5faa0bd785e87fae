/*
 * Concrete Room database for the my_prayer table. It creates one DatabaseHolder lazily, builds the
 * invalidation tracker and the open helper, and exposes inherited protected state through static
 * accessors so the shared open delegate can reach it. createOpenHelper wraps a
 * DatabaseOpenDelegate and two fixed schema hash strings in a RoomOpenHelper, then hands that to
 * the configured SQLite helper factory.
 */
package com.code.bibleproject.my_prayer.db;

import app.db.schema.DatabaseOpenDelegate;

import androidx.room.RoomOpenHelper;

import dao.DatabaseHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;



public final class MyPrayersDatabase_Impl extends MyPrayersDatabase {
  /**
   * volatile so that the double-checked locking in getPrayerDao publishes a fully built holder to
   * other threads.
   */
  public volatile DatabaseHolder prayerDao;

  // Static access to the inherited callback list, database field and tracker set-up for the
  // shared open delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> createCallbacksRef(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForSize(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> createCallbacksForLoop(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksRef(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForSize(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> dropCallbacksForLoop(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksRef(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForSize(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> openCallbacksForLoop(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Assigns the inherited mDatabase field, which RoomDatabase consults to tell whether the
   * database is open.
   */
  public static void setOpenedDatabase(MyPrayersDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /**
   * Overriding here turns the inherited protected method into a public one that the delegate can
   * call.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public DatabaseHolder getPrayerDao() {
    // Fast path with no lock once the holder exists. The second null check inside the lock stops
    // two racing threads from each creating a holder.
    if (prayerDao != null) {
      return prayerDao;
    } else {
      synchronized(this) {
        if(prayerDao == null) {
          prayerDao = new DatabaseHolder(this);
        }
        return prayerDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, because the delete,
    // the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_prayer`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete throws, and it commits only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      final SupportSQLiteDatabase _frameworkDb = _db;
      // A full WAL checkpoint writes logged changes into the main file first. VACUUM is skipped
      // inside an outer transaction because SQLite rejects it there.
      _frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_frameworkDb.inTransaction()) {
        _frameworkDb.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only my_prayer is tracked
    // for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_prayer");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 1), "333baa6568c0b9fbf6fb34e341d2049c", "04ba4a2a00b9661ede78cc38e0fa0964");
    // The helper opens the file named in the configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }
}
