package com.code.bibleproject.select_history_db;

import dao.BookmarkDao;

import app.db.schema.DatabaseOpenDelegate;

import app.codec.ScopeKey;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.Set;

import r0.b_2;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SelectHistoryDatabase_Impl extends SelectHistoryDatabase {
    public volatile BookmarkDao _selectHistoryDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate number and both fixed strings belong to this database alone and differ from
        // the search database.
        final ScopeKey _openCallback = new ScopeKey(config, new DatabaseOpenDelegate(this, 5), "e4af2228a077bb9e20e85df034847473", "7f00d3d985dd743ed9ae0d5e9535c54f");
        // The builder takes its context from config.b and its name from config.c; the open
        // callback goes in before a() builds.
        final b_2 _sqliteConfigBuilder = b_2.b(config.b);
        _sqliteConfigBuilder.b = config.c;
        _sqliteConfigBuilder.c = _openCallback;
        final b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final SupportSQLiteOpenHelper _helper = config.a.c(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so only select_history is observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "select_history");
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so a failure leaves the table unchanged.
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).c("DELETE FROM `select_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
            // The checkpoint returns a cursor, closed at once so it is not leaked.
            _frameworkDb.d("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!_frameworkDb.b.inTransaction()) {
                _frameworkDb.c("VACUUM");
            }
        }
    }

    @Override
    public final BookmarkDao getSelectHistoryDao() {
        if (_selectHistoryDao != null) {
            return _selectHistoryDao;
        } else {
            synchronized(this) {
                if(_selectHistoryDao == null) {
                    _selectHistoryDao = new BookmarkDao(this);
                }
                return _selectHistoryDao;
            }
        }
    }
}
