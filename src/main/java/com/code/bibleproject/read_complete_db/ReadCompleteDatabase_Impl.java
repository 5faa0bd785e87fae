package com.code.bibleproject.read_complete_db;

import framework.FrameworkDatabase;
import helper.OpenHelperCallback;
import app.db.schema.DatabaseOpenDelegate;
import sqlite.OpenHelperConfig;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import view.ApiCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadCompleteDatabase_Impl extends ReadCompleteDatabase {
    public volatile ApiCallback cachedDao;

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 3 is passed to the open delegate.
        final OpenHelperCallback callback = new OpenHelperCallback(config, new DatabaseOpenDelegate(this, 3), "22c79215acf64b15079f4d313d836068", "e79d27ef954f4886b5a95dae97c60f6f");
        final OpenHelperConfig builder = OpenHelperConfig.builder(config.b);
        builder.name = config.c;
        builder.callback = callback;
        return config.a.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_complete");
    }

    @Override
    public final void clearAllTables() {
        // Must run off the main thread, because it blocks on a DELETE and then a VACUUM.
        super.assertNotMainThread();
        SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkDatabase) _db).execSql("DELETE FROM `read_complete`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run
            // inside a transaction. VACUUM is skipped while an outer transaction is still open.
            super.endTransaction();
            ((FrameworkDatabase) _db).query("PRAGMA wal_checkpoint(FULL)").close();
            if (!((FrameworkDatabase) _db).delegate.inTransaction()) {
                ((FrameworkDatabase) _db).execSql("VACUUM");
            }
        }
    }

    @Override
    public final ApiCallback readCompleteDao() {
        // Double-checked lazy creation. volatile makes the published DAO visible to other threads,
        // and the lock ensures only one instance is created.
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
