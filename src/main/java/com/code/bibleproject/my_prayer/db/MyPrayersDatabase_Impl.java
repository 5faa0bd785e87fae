package com.code.bibleproject.my_prayer.db;

import app.db.schema.DatabaseOpenDelegate;

import app.codec.ScopeKey;

import dao.DatabaseHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import sqlite.OpenHelperConfig;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import sqliteframework.FrameworkDatabase;

public final class MyPrayersDatabase_Impl extends MyPrayersDatabase {
  public volatile DatabaseHolder prayerDao;

  // Accessors for the open delegate, which lives outside this class
  public static List getCallbacksForDestructiveMigration(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDestructiveMigrationCount(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDestructiveMigrationItem(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateCount(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateItem(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpen(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(MyPrayersDatabase_Impl impl, FrameworkDatabase database) {
    impl.mDatabase = database;
  }

  public static List getCallbacksForOpenCount(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenItem(MyPrayersDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public DatabaseHolder getPrayerDao() {
    // Double-checked locking. This works only because prayerDao is volatile, so a reader never
    // sees a half-built DAO.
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
    // Throws if called on the main thread. Deleting and vacuuming can block.
    super.assertNotMainThread();
    final SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((FrameworkDatabase) _db).execSQL("DELETE FROM `my_prayer`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if the DELETE failed. The WAL checkpoint flushes the deletion into the main
      // file before VACUUM compacts it.
      super.endTransaction();
      final FrameworkDatabase _frameworkDb = (FrameworkDatabase) _db;
      _frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_frameworkDb.delegate.inTransaction()) {
        _frameworkDb.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // my_prayer is the only table observed for changes, and there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_prayer");
  }

  @Override
  public SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final ScopeKey _openCallback = new ScopeKey(config, new DatabaseOpenDelegate(this, 1), "333baa6568c0b9fbf6fb34e341d2049c", "04ba4a2a00b9661ede78cc38e0fa0964");
    final OpenHelperConfig _sqliteConfigBuilder = OpenHelperConfig.builder(config.context);
    _sqliteConfigBuilder.name = config.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final OpenHelperConfig _sqliteConfig = _sqliteConfigBuilder.build();
    final SqlOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
