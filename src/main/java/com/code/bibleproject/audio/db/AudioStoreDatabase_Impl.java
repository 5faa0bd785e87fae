/*
 * Supplies the Room machinery behind AudioStoreDatabase: the open helper for the version 1 schema,
 * the lazily built DAO, the invalidation tracker over audio_store and the routine that empties the
 * table. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper factory from
 * the configuration. Room calls createAllTables on a fresh file and onOpen on every open. It calls
 * onValidateSchema to check an existing file against the expected columns. AudioStoreDao_Impl
 * receives this database and runs all its statements through it.
 */
package com.code.bibleproject.audio.db;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class AudioStoreDatabase_Impl extends AudioStoreDatabase {

    private volatile AudioStoreDao _audioStoreDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The first hash passed after the delegate must equal
        // the identity_hash written by createAllTables, since Room compares the two on open.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                // Column names and constraints here must agree with onValidateSchema and with the
                // insert and update SQL in AudioStoreDao_Impl; only file_path allows NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `audio_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_type` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `file_path` TEXT, `version` INTEGER NOT NULL, `language` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single master row even if this runs
                // again.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5635e190198ac207afd5aa8fdbdf7733')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `audio_store`");
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before user callbacks
                // run, so queries made in a callback see a ready database.
                AudioStoreDatabase_Impl.this.mDatabase = db;
                AudioStoreDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap map = new HashMap(7);
                // The arguments are the name, type, not-null flag, primary-key position, default
                // value and the column's origin. id is the only key column, at position 1, and
                // file_path is the only nullable one.
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("audio_type", new TableInfo.Column("audio_type", "INTEGER", true, 0, null, 1));
                map.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                map.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                map.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
                map.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                map.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected, so an index present in the file
                // would make the comparison fail.
                TableInfo expectedTable = new TableInfo("audio_store", map, new HashSet(0), new HashSet(0));
                TableInfo existingTable = TableInfo.read(db, "audio_store");
                // On a mismatch the result carries both table descriptions, and Room refuses to
                // open the database.
                if (!expectedTable.equals(existingTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "audio_store(com.code.bibleproject.audio.db.AudioStoreEntity).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5635e190198ac207afd5aa8fdbdf7733", "4ea0a728513676c0f137094eb065a6a7");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration openHelperConfig = configBuilder.build();
        // The factory from the configuration builds the actual helper, giving it the database name
        // and the callback above.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public AudioStoreDao audioStoreDao() {
        AudioStoreDao audioStoreDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (_audioStoreDao != null) {
            return _audioStoreDao;
        }
        synchronized (this) {
            if (_audioStoreDao == null) {
                _audioStoreDao = new AudioStoreDao_Impl(this);
            }
            audioStoreDao = _audioStoreDao;
        }
        return audioStoreDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observes audio_store only, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"audio_store"});
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) writableDatabase).execSQL("DELETE FROM `audio_store`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL, then vacuum unless a transaction is still open
            ((FrameworkSQLiteDatabase) writableDatabase).query("PRAGMA wal_checkpoint(FULL)").close();
            FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) writableDatabase;
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }
}
