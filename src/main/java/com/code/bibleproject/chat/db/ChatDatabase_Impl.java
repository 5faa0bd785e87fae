/*
 * Builds the Room database behind ChatDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the single chat_messages table.
 * createInvalidationTracker tells Room which table to watch, and chatMessageDao hands out one
 * shared DAO. Room calls all of these through the RoomDatabase base class. The create SQL, the
 * column list in onValidateSchema and the identity hash all describe the same version 1 schema, so
 * a column change has to touch all three and raise the version.
 */
package com.code.bibleproject.chat.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of ChatDatabase (chat_record.db): one table, chat_messages, whose columns
 * match what ChatMsgDao_Impl binds and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
    // Volatile, so the double-checked creation in chatMessageDao publishes a fully built DAO to
    // other threads.
    private volatile ChatMsgDao _chatMsgDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version; when a file at another version is opened, Room runs migrations
        // or, where destructive migration is allowed, drops and recreates the tables through
        // dropAllTables and createAllTables.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The column names, types and NOT NULL flags here must agree with onValidateSchema
                // below, or a freshly created database fails its own check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `session_id` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; on later opens Room compares it with the hash
                // passed to RoomOpenHelper, which catches a schema change made without a version
                // change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d3b0a2c6f1e4d8b9a7c3e2f1b0d4a6c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the chat table is dropped; room_master_table stays, and createAllTables
                // rewrites its row with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker starts and the callbacks run, so both work against
                // this open handle.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers so that migration steps can alter tables freely;
                // this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The table found on disk must have exactly these columns.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                // The arguments are the name, the SQL type, not-null, the primary key position (1
                // only for id, 0 for no key), the default value and where the definition came
                // from.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("is_select", new TableInfo.Column("is_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an extra index found on disk also
                // fails validation.
                TableInfo expected = new TableInfo("chat_messages", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "chat_messages");
                if (!expected.equals(existing)) {
                    // On a mismatch Room refuses to open the database and gives this text, with
                    // both table descriptions, as the reason.
                    return new RoomOpenHelper.ValidationResult(false, "chat_messages(com.code.bibleproject.chat.db.ChatMessage).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d3b0a2c6f1e4d8b9a7c3e2f1b0d4a6c", "8e1f6c2b3a9d4e7f0c5b2a1d6e3f8c9b");
        // Uses the database name from Room's configuration and routes every lifecycle event
        // through _openCallback.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only chat_messages is watched; observers of queries on it are told after writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete and the VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chat_messages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether it succeeded or not: the checkpoint flushes
            // the write-ahead log, and VACUUM, which SQLite cannot run inside a transaction, is
            // skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChatMsgDao chatMessageDao() {
        // A fast path without locking once the DAO exists; the synchronized block below makes sure
        // two threads that arrive together still create only one.
        if (_chatMsgDao != null) {
            return _chatMsgDao;
        }
        synchronized (this) {
            if (_chatMsgDao == null) {
                _chatMsgDao = new ChatMsgDao_Impl(this);
            }
            return _chatMsgDao;
        }
    }
}
