/*
 * Defines the Room database for two tables, t_bible and t_bible_config. It builds the SQLite open
 * helper, whose delegate creates, drops, opens and validates the schema; it also sets up change
 * tracking for both tables, wipes them on request and hands out one shared BibleDao. The open
 * helper drives the rest: its onOpen stores mDatabase and starts the tracker built by
 * createInvalidationTracker, and clearAllTables reaches the database through it. The columns
 * written in createAllTables must match those expected in onValidateSchema, or validation fails on
 * the next open.
 */
package com.code.bibleproject.bible.DB;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

final public class Database_Impl extends Database {
  /**
   * Volatile so the double-checked locking in biblesDao never hands another thread a half-built
   * DAO.
   */
  private volatile BibleDao _bibleDao;
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. The first hash must equal the one inserted into
    // room_master_table in createAllTables, since the helper compares the stored hash on open to
    // detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        final FrameworkSQLiteDatabase _database = (FrameworkSQLiteDatabase) _db;
        // Column list and nullability here must stay in step with the expected TableInfo in
        // onValidateSchema; text and bookName are the only nullable columns.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `bookName` TEXT, PRIMARY KEY(`id`))");
        _database.execSQL("CREATE TABLE IF NOT EXISTS `t_bible_config` (`id` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `configVersion` INTEGER NOT NULL, `lang` TEXT, PRIMARY KEY(`id`))");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even if creation runs
        // again.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c6ec814967320855c7f23e32657e498')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final FrameworkSQLiteDatabase _database = (FrameworkSQLiteDatabase) _db;
        _database.execSQL("DROP TABLE IF EXISTS `t_bible`");
        _database.execSQL("DROP TABLE IF EXISTS `t_bible_config`");
        // Callbacks are optional, so a null list just skips notification; each registered callback
        // learns that its data was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before any migration step so stale FTS sync triggers cannot fire while tables are
        // being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBible = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag, primary-key position (1 for id, 0 for
        // the rest), default value and creation source.
        _columnsBible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBible.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
        _columnsBible.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsBible.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
        _columnsBible.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        // bookName is added last; t_bible has no foreign keys, so its set is empty.
        _columnsBible.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBible = new HashSet(0);
        final HashSet _indicesBible = new HashSet(0);
        final TableInfo _infoBible = new TableInfo("t_bible", _columnsBible, _foreignKeysBible, _indicesBible);
        // Reads the live table layout and compares it with the expected one; on the first mismatch
        // it returns a failure listing both, so t_bible_config is only checked once t_bible
        // passes.
        final TableInfo _existingBible = TableInfo.read(_db, "t_bible");
        if (!_infoBible.equals(_existingBible)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible(com.code.bibleproject.bible.DB.BibleEntity).\n"
                  + " Expected:\n" + _infoBible + "\n"
                  + " Found:\n" + _existingBible);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsBibleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBibleConfig.put("vc", new TableInfo.Column("vc", "INTEGER", true, 0, null, 1));
        _columnsBibleConfig.put("configVersion", new TableInfo.Column("configVersion", "INTEGER", true, 0, null, 1));
        _columnsBibleConfig.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBibleConfig = new HashSet(0);
        final HashSet _indicesBibleConfig = new HashSet(0);
        final TableInfo _infoBibleConfig = new TableInfo("t_bible_config", _columnsBibleConfig, _foreignKeysBibleConfig, _indicesBibleConfig);
        final TableInfo _existingBibleConfig = TableInfo.read(_db, "t_bible_config");
        if (!_infoBibleConfig.equals(_existingBibleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible_config(com.code.bibleproject.bible.DB.BibleConfigEntity).\n"
                  + " Expected:\n" + _infoBibleConfig + "\n"
                  + " Found:\n" + _existingBibleConfig);
        }
        // Both tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c6ec814967320855c7f23e32657e498", "39bbf77f3dc77693915d13c12154da80");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _configBuilder.name(config.name);
    _configBuilder.callback(_openCallback);
    // The platform open helper comes from the configured factory, with this class's callback
    // attached so the delegate above handles create, open and migrate.
    return config.sqliteOpenHelperFactory.create(_configBuilder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so both maps stay empty; only the two entity tables are
    // watched for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bible","t_bible_config");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; both deletes share one transaction, so either both tables are
    // emptied or neither is.
    super.assertNotMainThread();
    final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bible`");
      _db.execSQL("DELETE FROM `t_bible_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletions to the main file;
      // the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BibleDao biblesDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from both creating one.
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
