/*
 * Reads and deletes rows of the notes table through one Room database shared by the process. If no
 * instance exists yet, the constructor creates it under a lock on NotesDatabase.class. It then
 * wraps the database in a DatabaseHolder, which supplies the database and the reusable delete
 * statement. getAllNotes and getNotes build a query and pass it to query, which turns each row
 * into a Note; deleteNote runs the delete inside its own transaction. Every query and statement is
 * released in a finally block so it can be reused.
 */
package app.notes;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.DatabaseHolder;

import com.code.bibleproject.notes.DB.NotesDatabase;

import java.util.ArrayList;

import notes.Note;

/**
 * Notes on verses, kept in notes.db. The database is opened once per process and shared; every
 * method runs its query on the calling thread.
 */
public final class NoteStore {
    public final DatabaseHolder holder;

    public NoteStore(Context context) {
        // The lock makes check-and-create atomic, so two threads building a NoteStore at once
        // still get a single database instance.
        synchronized (NotesDatabase.class) {
            if (NotesDatabase.instance == null) {
                // The application context keeps the shared instance from holding an Activity.
                RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), NotesDatabase.class, "notes.db");
                // Without this, Room would reject queries made on the main thread, and every
                // method here runs on the caller's thread.
                builder.allowMainThreadQueries();
                NotesDatabase.instance = (NotesDatabase) builder.build();
            }
        }
        // Each NoteStore gets its own holder, but every holder wraps the same shared instance.
        holder = new DatabaseHolder(NotesDatabase.instance);
    }

    /**
     * Every note, newest first.
     */
    public ArrayList getAllNotes() {
        // Sorting by id descending puts the highest, newest id first.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY id DESC", 0));
    }

    /**
     * The notes of one chapter of one book, in any version.
     */
    public ArrayList getNotes(int book, int chapter) {
        // The 2 is the number of ? placeholders. Bind indexes start at 1, so book fills the first
        // and chapter the second.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE book=? AND chapter=?", 2);
        query.bindLong(1, book);
        query.bindLong(2, chapter);
        return query(query);
    }

    /**
     * Deletes the note with this id and returns the number of rows removed (0 when there is
     * none).
     */
    public int deleteNote(int id) {
        RoomDatabase database = holder.notesDatabase;
        // Room's check that the caller is not inside a coroutine transaction, where this blocking
        // call is not allowed.
        database.assertNotSuspendingTransaction();
        // The statement is shared through the holder, so it must be released in finally or later
        // deletes cannot reuse it.
        SupportSQLiteStatement statement = holder.deleteStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // Returns 0 for an id with no row, and 1 when one row matched.
            int count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            // Without setTransactionSuccessful, as when executeUpdateDelete throws, endTransaction
            // rolls the delete back.
            database.endTransaction();
            holder.deleteStatement.release(statement);
        }
    }

    // Maps every row of the query to a Note; the query is released afterwards.
    private ArrayList query(RoomSQLiteQuery query) {
        RoomDatabase database = holder.notesDatabase;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Column indexes are looked up once, before the loop; a missing column throws rather
            // than reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int refIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            // The row count sizes the list up front; an empty result gives an empty list, never
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Note note = new Note();
                note.id = cursor.getInt(idIndex);
                note.ref = cursor.getString(refIndex);
                note.date = cursor.getString(dateIndex);
                note.text = cursor.getString(textIndex);
                note.version = cursor.getInt(versionIndex);
                note.book = cursor.getInt(bookIndex);
                note.chapter = cursor.getInt(chapterIndex);
                note.verse = cursor.getInt(verseIndex);
                list.add(note);
            }
            return list;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
