package com.code.bibleproject.bible.DB;

import app.codec.ScopeKey;
import config.ConfigEntry;
import config.ConfigKey;
import app.text.TextUtils2;
import app.util2.AppUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import sqlite.OpenHelperConfig;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import framework.FrameworkDatabase;

/**
 * Database implementation for the t_bible and t_bible_config tables. The CREATE statements in
 * createAllTables and the expectations in onValidateSchema describe the same schema and must
 * change together.
 */
final public class Database_Impl extends Database {
  /**
   * This is volatile so the unlocked read in biblesDao sees a fully built instance once another
   * thread has published it.
   */
  private volatile BibleDao _bibleDao;
  @Override
  public SqlOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final ScopeKey _openCallback = new ScopeKey(config, new o_2(1) {
      @Override
      public void createAllTables(final SqlDatabase _db) {
        final FrameworkDatabase _database = (FrameworkDatabase) _db;
        _database.execSql("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `bookName` TEXT, PRIMARY KEY(`id`))");
        _database.execSql("CREATE TABLE IF NOT EXISTS `t_bible_config` (`id` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `configVersion` INTEGER NOT NULL, `lang` TEXT, PRIMARY KEY(`id`))");
        _database.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. The hash written here is the
        // same string passed as the first hash below, so change both together.
        _database.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c6ec814967320855c7f23e32657e498')");
      }

      @Override
      public void dropAllTables(final SqlDatabase _db) {
        final FrameworkDatabase _database = (FrameworkDatabase) _db;
        _database.execSql("DROP TABLE IF EXISTS `t_bible`");
        _database.execSql("DROP TABLE IF EXISTS `t_bible_config`");
        // mCallbacks may be null when no callbacks were registered. Each callback hears about the
        // destructive migration after both tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SqlDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SqlDatabase _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both see the
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SqlDatabase _db) {
        // FTS triggers are dropped before any migration step runs.
        AppUtils.dropFtsTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SqlDatabase _db) {
      }

      @Override
      public p_2 onValidateSchema(final SqlDatabase _db) {
        // The flags follow the CREATE statement. Only id has 1 in the first position, and true
        // appears exactly on the NOT NULL columns.
        final HashMap<String, ConfigEntry> _columnsBible = new HashMap<String, ConfigEntry>(6);
        _columnsBible.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
        _columnsBible.put("book", new ConfigEntry(0, "book", "INTEGER", null, true, 1));
        _columnsBible.put("chapter", new ConfigEntry(0, "chapter", "INTEGER", null, true, 1));
        _columnsBible.put("verse", new ConfigEntry(0, "verse", "INTEGER", null, true, 1));
        _columnsBible.put("text", new ConfigEntry(0, "text", "TEXT", null, false, 1));
        // bookName is added through putAndNewSet. Its returned set is used as the foreign-key set
        // for t_bible.
        final HashSet _foreignKeysBible = TextUtils2.putAndNewSet(_columnsBible, "bookName", new ConfigEntry(0, "bookName", "TEXT", null, false, 1), 0);
        final HashSet _indicesBible = new HashSet(0);
        final ConfigKey _infoBible = new ConfigKey("t_bible", _columnsBible, _foreignKeysBible, _indicesBible);
        final ConfigKey _existingBible = ConfigKey.fromDatabase(_db, "t_bible");
        // On a mismatch, the result reports both the expected and the found table. t_bible_config
        // is then never checked.
        if (!_infoBible.equals(_existingBible)) {
          return new p_2(false, TextUtils2.concatObjects("t_bible(com.code.bibleproject.bible.DB.BibleEntity).\n"
                  + " Expected:\n", _infoBible, "\n"
                  + " Found:\n", _existingBible));
        }
        final HashMap<String, ConfigEntry> _columnsBibleConfig = new HashMap<String, ConfigEntry>(4);
        _columnsBibleConfig.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
        _columnsBibleConfig.put("vc", new ConfigEntry(0, "vc", "INTEGER", null, true, 1));
        _columnsBibleConfig.put("configVersion", new ConfigEntry(0, "configVersion", "INTEGER", null, true, 1));
        final HashSet _foreignKeysBibleConfig = TextUtils2.putAndNewSet(_columnsBibleConfig, "lang", new ConfigEntry(0, "lang", "TEXT", null, false, 1), 0);
        final HashSet _indicesBibleConfig = new HashSet(0);
        final ConfigKey _infoBibleConfig = new ConfigKey("t_bible_config", _columnsBibleConfig, _foreignKeysBibleConfig, _indicesBibleConfig);
        final ConfigKey _existingBibleConfig = ConfigKey.fromDatabase(_db, "t_bible_config");
        if (!_infoBibleConfig.equals(_existingBibleConfig)) {
          return new p_2(false, TextUtils2.concatObjects("t_bible_config(com.code.bibleproject.bible.DB.BibleConfigEntity).\n"
                  + " Expected:\n", _infoBibleConfig, "\n"
                  + " Found:\n", _existingBibleConfig));
        }
        // Both tables matched, so the schema is reported valid.
        return new p_2(true, null);
      }
    }, "7c6ec814967320855c7f23e32657e498", "39bbf77f3dc77693915d13c12154da80");
    // The callback above is attached here, so table creation, migration and validation all run
    // through it when the helper opens the database.
    final OpenHelperConfig _configBuilder = OpenHelperConfig.builder(config.b);
    _configBuilder.name = config.c;
    _configBuilder.callback = _openCallback;
    return config.a.create(_configBuilder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only the two base tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bible","t_bible_config");
  }

  @Override
  public void clearAllTables() {
    // This blocks on disk work, so calling it from the main thread is rejected.
    super.assertNotMainThread();
    final FrameworkDatabase _db = (FrameworkDatabase) super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so the tables are cleared together or not at all.
      super.beginTransaction();
      _db.execSql("DELETE FROM `t_bible`");
      _db.execSql("DELETE FROM `t_bible_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if the deletes threw. SQLite refuses VACUUM inside a
      // transaction, so it only runs once none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.database.inTransaction()) {
        _db.execSql("VACUUM");
      }
    }
  }

  @Override
  public BibleDao biblesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads creating it.
    if (_bibleDao != null) {
      return _bibleDao;
    } else {
      synchronized(this) {
        if(_bibleDao == null) {
          _bibleDao = new BibleDao_Impl(this);
        }
        return _bibleDao;
      }
    }
  }
}
