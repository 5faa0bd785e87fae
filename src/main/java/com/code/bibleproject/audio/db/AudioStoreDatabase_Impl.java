package com.code.bibleproject.audio.db;

import C0.g_2;

import D8.E_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.HashMap;
import java.util.HashSet;

import p0.f_2;

import r0.a_2;
import r0.d_2;

import s0.b_2;

/**
 * Open helper and schema check for audio_store.db at schema version 1.
 */
public final class AudioStoreDatabase_Impl extends AudioStoreDatabase {

    private volatile AudioStoreDao _audioStoreDao;

    @Override
    public d_2 createOpenHelper(DatabaseConfiguration configuration) {
        E_2 openHelperCallback = new E_2(configuration, new o_2(1) {
            @Override
            public void createAllTables(a_2 db) {
                b_2 database = (b_2) db;
                // Must stay in step with onValidateSchema and the DAO queries. Only file_path may
                // hold NULL.
                database.c("CREATE TABLE IF NOT EXISTS `audio_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_type` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `file_path` TEXT, `version` INTEGER NOT NULL, `language` INTEGER NOT NULL)");
                database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same identity hash passed to the open helper below. A stored
                // hash that differs makes Room refuse to open the file.
                database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5635e190198ac207afd5aa8fdbdf7733')");
            }

            @Override
            public void dropAllTables(a_2 db) {
                ((b_2) db).c("DROP TABLE IF EXISTS `audio_store`");
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((g_2) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(a_2 db) {
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((g_2) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onOpen(a_2 db) {
                // The handle is stored and invalidation tracking initialised before callbacks run,
                // so callbacks see a ready instance.
                AudioStoreDatabase_Impl.this.mDatabase = db;
                AudioStoreDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AudioStoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AudioStoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((g_2) AudioStoreDatabase_Impl.this.mCallbacks.get(i)).c(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(a_2 db) {
                g6.b_2.e(db);
            }

            @Override
            public void onPostMigrate(a_2 db) {
            }

            @Override
            public p_2 onValidateSchema(a_2 db) {
                HashMap map = new HashMap(7);
                map.put("id", new p0.b_2(1, "id", "INTEGER", null, true, 1));
                map.put("audio_type", new p0.b_2(0, "audio_type", "INTEGER", null, true, 1));
                map.put("book", new p0.b_2(0, "book", "INTEGER", null, true, 1));
                map.put("chapter", new p0.b_2(0, "chapter", "INTEGER", null, true, 1));
                map.put("file_path", new p0.b_2(0, "file_path", "TEXT", null, false, 1));
                map.put("version", new p0.b_2(0, "version", "INTEGER", null, true, 1));
                map.put("language", new p0.b_2(0, "language", "INTEGER", null, true, 1));
                f_2 expectedTable = new f_2("audio_store", map, new HashSet(0), new HashSet(0));
                f_2 existingTable = f_2.a(db, "audio_store");
                // Compares column names, types, nullability and primary-key positions. Any
                // difference returns the expected and found layouts, and Room then fails the open.
                if (!expectedTable.equals(existingTable)) {
                    return new p_2(false, "audio_store(com.code.bibleproject.audio.db.AudioStoreEntity).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
                }
                return new p_2(true, null);
            }
        }, "5635e190198ac207afd5aa8fdbdf7733", "4ea0a728513676c0f137094eb065a6a7");
        r0.b_2 configBuilder = r0.b_2.b(configuration.b);
        configBuilder.b = configuration.c;
        configBuilder.c = openHelperCallback;
        r0.b_2 openHelperConfig = configBuilder.a();
        return configuration.a.c(openHelperConfig);
    }

    @Override
    public AudioStoreDao audioStoreDao() {
        // Double-checked locking on a volatile field. It creates one DAO per database instance
        // even under concurrent first calls.
        AudioStoreDao audioStoreDao;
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
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"audio_store"});
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        a_2 writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction. Checkpoint and VACUUM run in finally, and
            // VACUUM is skipped while an outer transaction is still open.
            super.beginTransaction();
            ((b_2) writableDatabase).c("DELETE FROM `audio_store`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL, then vacuum unless a transaction is still open
            ((b_2) writableDatabase).d("PRAGMA wal_checkpoint(FULL)").close();
            b_2 database = (b_2) writableDatabase;
            if (!database.b.inTransaction()) {
                database.c("VACUUM");
            }
        }
    }
}
