/*
 * Implements ChatMsgDao on Room for the chat_messages table, which holds message content, time,
 * type, a selected flag and a session id. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and one reusable session-delete statement, all bound to the same
 * RoomDatabase. Each write method wraps its single statement in its own transaction, which is
 * committed only when the statement returns without throwing. The two list queries bind their
 * arguments to a pooled RoomSQLiteQuery and map every cursor row to a ChatMessage. They close the
 * cursor and release the query in finally, even on failure.
 */
package com.code.bibleproject.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import timing.TimeTracker;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class ChatMsgDao_Impl implements ChatMsgDao {
    /**
     * Shared by every adapter and method here; all transactions and queries run on this one
     * database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;
    private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;
    private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;
    /**
     * Reused across deleteSession calls; each call acquires it and hands it back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

    public ChatMsgDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint instead of failing. nullif turns
                // a bound id of 0 into NULL, so a message whose id is still 0 is not stored with
                // id 0 literally.
                return "INSERT OR IGNORE INTO `chat_messages` (`id`,`content`,`time`,`type`,`is_select`,`session_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChatMessage value) {
                ((FrameworkSQLiteProgram) statement).bindLong(1, value.getId());
                // A null content is bound as SQL NULL, because bindString does not accept null;
                // getString then reads it back as null.
                if (value.getContent() == null) {
                    ((FrameworkSQLiteProgram) statement).bindNull(2);
                } else {
                    ((FrameworkSQLiteProgram) statement).bindString(2, value.getContent());
                }
                ((FrameworkSQLiteProgram) statement).bindLong(3, value.getTime());
                ((FrameworkSQLiteProgram) statement).bindLong(4, (long) value.getType());
                // The flag is stored as 1 or 0; the read methods turn any nonzero value back into
                // true.
                final int _tmp = value.isSelect() ? 1 : 0;
                ((FrameworkSQLiteProgram) statement).bindLong(5, (long) _tmp);
                ((FrameworkSQLiteProgram) statement).bindLong(6, value.getSessionId());
            }
        };
        this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row, so the other fields of the passed message have
                // no effect.
                return "DELETE FROM `chat_messages` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChatMessage value) {
                ((FrameworkSQLiteProgram) statement).bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: as the new value in slot 1 and as the key in slot 7, so
                // every column of the row with that id is rewritten. OR ABORT makes a constraint
                // violation throw, and the transaction in update() then rolls back.
                return "UPDATE OR ABORT `chat_messages` SET `id` = ?,`content` = ?,`time` = ?,`type` = ?,`is_select` = ?,`session_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChatMessage value) {
                ((FrameworkSQLiteProgram) statement).bindLong(1, value.getId());
                if (value.getContent() == null) {
                    ((FrameworkSQLiteProgram) statement).bindNull(2);
                } else {
                    ((FrameworkSQLiteProgram) statement).bindString(2, value.getContent());
                }
                ((FrameworkSQLiteProgram) statement).bindLong(3, value.getTime());
                ((FrameworkSQLiteProgram) statement).bindLong(4, (long) value.getType());
                final int _tmp = value.isSelect() ? 1 : 0;
                ((FrameworkSQLiteProgram) statement).bindLong(5, (long) _tmp);
                ((FrameworkSQLiteProgram) statement).bindLong(6, value.getSessionId());
                ((FrameworkSQLiteProgram) statement).bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_messages WHERE session_id=?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ChatMessage chatMessage) {
        // Room check that fails if this blocking call runs inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skips the row, for example on a
            // duplicate id.
            final long _result = __insertionAdapterOfChatMessage.insertAndReturnId(chatMessage);
            // Reached only if the insert did not throw; without it, endTransaction rolls the work
            // back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ChatMessage chatMessage) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes at most the row whose id matches; a message with no stored row changes
            // nothing.
            __deletionAdapterOfChatMessage.handle(chatMessage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ChatMessage chatMessage) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE keyed by id; if no row has that id, nothing changes.
            __updateAdapterOfChatMessage.handle(chatMessage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSession(final long sessionId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction begins; binding session id 7
        // deletes every row whose session_id is 7.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        ((FrameworkSQLiteProgram) _stmt).bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) _stmt).executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the statement returns to the
            // shared slot even when the delete throws.
            __preparedStmtOfDeleteSession.release(_stmt);
        }
    }

    @Override
    public List<ChatMessage> getAllMsgBySessionId(final long session_id) {
        final String _sql = "SELECT * From chat_messages WHERE session_id=?";
        // The second argument is the number of bind slots, here one for session_id; release in
        // finally returns the query to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, session_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Each column position is looked up once by name before the loop and reused for every
            // row; a missing column throws.
            final int _cursorIndexOfId = TimeTracker.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = TimeTracker.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = TimeTracker.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfType = TimeTracker.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsSelect = TimeTracker.getColumnIndexOrThrow(_cursor, "is_select");
            final int _cursorIndexOfSessionId = TimeTracker.getColumnIndexOrThrow(_cursor, "session_id");
            // Sized from the row count; a session with no messages yields an empty list, never
            // null.
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpIsSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                _tmpIsSelect = _tmp != 0;
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final ChatMessage _item;
                // The constructor takes no id, so it is set afterwards; it is read as int although
                // insert binds it as long.
                _item = new ChatMessage(_tmpSessionId,_tmpContent,_tmpTime,_tmpType,_tmpIsSelect);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatMessage> getAll() {
        // Same row mapping as getAllMsgBySessionId but over every session; there is no ORDER BY,
        // so rows come in whatever order the database returns.
        final String _sql = "SELECT * FROM chat_messages";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = TimeTracker.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = TimeTracker.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = TimeTracker.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfType = TimeTracker.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsSelect = TimeTracker.getColumnIndexOrThrow(_cursor, "is_select");
            final int _cursorIndexOfSessionId = TimeTracker.getColumnIndexOrThrow(_cursor, "session_id");
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpIsSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                _tmpIsSelect = _tmp != 0;
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final ChatMessage _item;
                _item = new ChatMessage(_tmpSessionId,_tmpContent,_tmpTime,_tmpType,_tmpIsSelect);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getLargestSessionId() {
        // MAX without GROUP BY returns one row even for an empty table, with NULL as its value.
        final String _sql = "SELECT MAX(session_id) From chat_messages ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                // Fallback for a cursor with no row at all.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
