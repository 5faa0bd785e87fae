/*
 * Implements AudioStoreDao against the audio_store table through Room's SQLite wrappers. The
 * constructor prepares the insert and update adapters and a reusable delete statement once. The
 * write methods run these inside a transaction that rolls back when the statement throws. Each
 * read binds its int arguments in order into a pooled RoomSQLiteQuery and runs it on the shared
 * database. It then maps the cursor into AudioStoreEntity values or a single column, closes the
 * cursor and returns the query to the pool.
 */
package com.code.bibleproject.audio.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class AudioStoreDao_Impl implements AudioStoreDao {
    /**
     * Database that every statement and query in this class runs on; it also supplies the
     * transaction calls.
     */
    private final RoomDatabase __db;

    /**
     * Writes one entity with the INSERT below; only insertAudioStoreEntity uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAudioStoreEntity;

    /**
     * One compiled DELETE shared between calls; it must be acquired before binding and released
     * after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAudioStoreById;

    /**
     * Runs the UPDATE below for one entity, matching the row by its id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAudioStoreEntity;

    public AudioStoreDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfAudioStoreEntity = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (AudioStoreEntity) entity);
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite picks the next key: an entity with
                // id 0 gets a fresh row id, while id 7 is stored as 7. OR ABORT makes a clash with
                // an existing id throw instead of replacing that row.
                return "INSERT OR ABORT INTO `audio_store` (`id`,`audio_type`,`book`,`chapter`,`file_path`,`version`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, AudioStoreEntity audioStoreEntity) {
                long id = audioStoreEntity.getId();
                // Positions 1 to 7 follow the column list in the INSERT. The casts need the
                // statement to be the framework-backed one; any other SupportSQLiteStatement type
                // would throw ClassCastException.
                FrameworkSQLiteProgram idProgram = (FrameworkSQLiteProgram) supportSQLiteStatement;
                idProgram.bindLong(1, id);
                long type = audioStoreEntity.getType();
                FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) supportSQLiteStatement;
                program.bindLong(2, type);
                program.bindLong(3, audioStoreEntity.getBook());
                program.bindLong(4, audioStoreEntity.getChapter());
                // file_path is the only nullable column, so a null path is bound as SQL NULL
                // rather than passed to bindString.
                if (audioStoreEntity.getFilePath() == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, audioStoreEntity.getFilePath());
                }
                program.bindLong(6, audioStoreEntity.getVersion());
                program.bindLong(7, audioStoreEntity.getLanguage());
            }
        };
        __updateAdapterOfAudioStoreEntity = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (AudioStoreEntity) entity);
            }

            @Override
            public String createQuery() {
                // The id is bound twice: position 1 writes it back unchanged and position 8
                // selects the row, so an entity whose id matches no row changes nothing.
                return "UPDATE OR ABORT `audio_store` SET `id` = ?,`audio_type` = ?,`book` = ?,`chapter` = ?,`file_path` = ?,`version` = ?,`language` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, AudioStoreEntity audioStoreEntity) {
                long id = audioStoreEntity.getId();
                FrameworkSQLiteProgram idProgram = (FrameworkSQLiteProgram) supportSQLiteStatement;
                idProgram.bindLong(1, id);
                long type = audioStoreEntity.getType();
                FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) supportSQLiteStatement;
                program.bindLong(2, type);
                program.bindLong(3, audioStoreEntity.getBook());
                program.bindLong(4, audioStoreEntity.getChapter());
                if (audioStoreEntity.getFilePath() == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, audioStoreEntity.getFilePath());
                }
                program.bindLong(6, audioStoreEntity.getVersion());
                program.bindLong(7, audioStoreEntity.getLanguage());
                program.bindLong(8, audioStoreEntity.getId());
            }
        };
        __preparedStmtOfDeleteAudioStoreById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Takes one positional argument, the id; when no row has that id, nothing is
                // deleted.
                return "DELETE  FROM audio_store where id=?";
            }
        };
    }

    @Override
    public long insertAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
        // Room's guard against blocking work inside a suspending transaction; every method here
        // calls it before touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. An insert that aborts throws here, and endTransaction then
            // rolls back because setTransactionSuccessful was skipped.
            long jInsertAndReturnId = __insertionAdapterOfAudioStoreEntity.insertAndReturnId(audioStoreEntity);
            __db.setTransactionSuccessful();
            return jInsertAndReturnId;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count that handle returns is discarded, so callers can't tell
            // whether any row changed.
            __updateAdapterOfAudioStoreEntity.handle(audioStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAudioStoreById(int i) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens. The release in finally hands
        // it back even when execution throws, so later deletes can reuse it.
        SupportSQLiteStatement acquire = __preparedStmtOfDeleteAudioStoreById.acquire();
        ((FrameworkSQLiteProgram) acquire).bindLong(1, i);
        __db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAudioStoreById.release(acquire);
        }
    }

    @Override
    public int getAudioCountByBook(int i, int i2, int i3) {
        // count(*) yields one row even when nothing matches, so the 0 fallback covers only an
        // empty cursor. For example, three rows for that language, type and book give 3, even if
        // two of them share a chapter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM audio_store WHERE language=? AND audio_type=? AND book=?", 3);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        query.bindLong(3, i3);
        __db.assertNotSuspendingTransaction();
        Cursor cursorQuery = __db.query(query, null);
        try {
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the return path
            // and the exception path.
            cursorQuery.close();
            query.release();
        }
    }

    @Override
    public String getAudioFilePath(int i, int i2, int i3, int i4) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT file_path FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=?", 4);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        query.bindLong(3, i3);
        query.bindLong(4, i4);
        __db.assertNotSuspendingTransaction();
        Cursor cursorQuery = __db.query(query, null);
        try {
            // Gives the path of the first matching row. It returns null both when no row matches
            // and when that row's file_path is NULL.
            return cursorQuery.moveToFirst() ? cursorQuery.getString(0) : null;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    @Override
    public AudioStoreEntity getAudioStoreEntity(int i, int i2, int i3, int i4) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=? ", 4);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        query.bindLong(3, i3);
        query.bindLong(4, i4);
        __db.assertNotSuspendingTransaction();
        Cursor cursorQuery = __db.query(query, null);
        try {
            // Indices are looked up by column name before reading, so SELECT * may return columns
            // in any order; a missing column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "audio_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapter");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "file_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "language");
            AudioStoreEntity audioStoreEntity = null;
            // Only the first row is read, and with several matches and no ORDER BY, which row
            // comes first is not fixed. With no match the method returns null.
            if (cursorQuery.moveToFirst()) {
                audioStoreEntity = new AudioStoreEntity();
                audioStoreEntity.setId(cursorQuery.getInt(columnIndexOrThrow));
                audioStoreEntity.setType(cursorQuery.getInt(columnIndexOrThrow2));
                audioStoreEntity.setBook(cursorQuery.getInt(columnIndexOrThrow3));
                audioStoreEntity.setChapter(cursorQuery.getInt(columnIndexOrThrow4));
                audioStoreEntity.setFilePath(cursorQuery.getString(columnIndexOrThrow5));
                audioStoreEntity.setVersion(cursorQuery.getInt(columnIndexOrThrow6));
                audioStoreEntity.setLanguage(cursorQuery.getInt(columnIndexOrThrow7));
            }
            return audioStoreEntity;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    @Override
    public int getAudioStoreExists(int i, int i2, int i3, int i4) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=?", 4);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        query.bindLong(3, i3);
        query.bindLong(4, i4);
        __db.assertNotSuspendingTransaction();
        Cursor cursorQuery = __db.query(query, null);
        try {
            // Gives the id of the first match, or 0 when there is none; the insert above never
            // stores id 0, so 0 means no row.
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    @Override
    public List<AudioStoreEntity> getAudioTypeStoreByVersio(int i) {
        // Filters by audio type alone, across every language, book and chapter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_store WHERE audio_type=?", 1);
        query.bindLong(1, i);
        __db.assertNotSuspendingTransaction();
        Cursor cursorQuery = __db.query(query, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "audio_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapter");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "file_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "language");
            // Sized from the row count; when nothing matches, the method returns an empty list,
            // not null.
            ArrayList<AudioStoreEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            // Starting before the first row, moveToNext visits every row in cursor order.
            while (cursorQuery.moveToNext()) {
                AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
                audioStoreEntity.setId(cursorQuery.getInt(columnIndexOrThrow));
                audioStoreEntity.setType(cursorQuery.getInt(columnIndexOrThrow2));
                audioStoreEntity.setBook(cursorQuery.getInt(columnIndexOrThrow3));
                audioStoreEntity.setChapter(cursorQuery.getInt(columnIndexOrThrow4));
                audioStoreEntity.setFilePath(cursorQuery.getString(columnIndexOrThrow5));
                audioStoreEntity.setVersion(cursorQuery.getInt(columnIndexOrThrow6));
                audioStoreEntity.setLanguage(cursorQuery.getInt(columnIndexOrThrow7));
                arrayList.add(audioStoreEntity);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }
}
