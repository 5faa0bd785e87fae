package com.code.bibleproject.searches.DB;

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
public final class SearchesDatabase_Impl extends SearchesDatabase {
    public volatile BookmarkDao _searchesDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate number and both fixed strings belong to this database alone and differ from
        // the select history database.
        final ScopeKey _openCallback = new ScopeKey(config, new DatabaseOpenDelegate(this, 4), "fd5c148875f2ea1aa1d6091b24f4a387", "f3fef37160bb4e661316c25e8a279776");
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
        // No shadow tables or views, so only search_history is observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so a failure leaves the table unchanged.
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).c("DELETE FROM `search_history`");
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
    public final BookmarkDao getSearchesDao() {
        if (_searchesDao != null) {
            return _searchesDao;
        } else {
            synchronized(this) {
                if(_searchesDao == null) {
                    _searchesDao = new BookmarkDao(this);
                }
                return _searchesDao;
            }
        }
    }
}
