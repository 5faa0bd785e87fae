/*
 * A click listener for two screens, chosen by kind. Kind 0 is the note editor's save button: empty
 * text only shows a toast. Otherwise it updates the first note already stored for the verse, or
 * inserts a new note when none exists. On success it closes the dialog and brings the bible
 * adapter's notes list and row in line. Any other kind toggles a chat session's selection and
 * swaps its delete icon to match.
 */
package app.note;

import android.view.View;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.chat.ui.SessionHistoryAdapter;
import app.chat.ui.SessionItemHolder;
import db.RowInsertAdapter;
import app.db.DatabaseHolder;
import notes.Note;
import app.notes.NoteStore;
import statement.SelectHistoryDeleteStatementPool;
import app.prefs.BibleLocation;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.chat.pojo.Session;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * For kind 0, the notes found for the verse. For other kinds, the session.
     */
    public final Object item;
    /**
     * For kind 0, the Note carrying the verse location. For other kinds, the item's view holder.
     */
    public final Object detail;
    /**
     * For kind 0, the location whose position names the adapter row to refresh. For other kinds,
     * the history activity.
     */
    public final Object extra;
    public final int kind;
    public final Object target;

    public SaveClickListener(int kind, Object target, Object item, Object detail, Object extra) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.detail = detail;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NoteEditorDialog noteEditorDialog = (NoteEditorDialog) this.target;
                // Only an exactly empty string is refused, so text made only of spaces is still
                // saved.
                if ("".equals(noteEditorDialog.noteEditor.getText().toString())) {
                    Toast.makeText(noteEditorDialog.getContext(), noteEditorDialog.getContext().getString(2131886162), 0).show();
                    break;
                } else {
                    ArrayList arrayList = (ArrayList) this.item;
                    int size = arrayList.size();
                    Note ringBuffer = (Note) this.detail;
                    BibleLocation bibleLocation = (BibleLocation) this.extra;
                    BibleContentFragmentAdapter bibleContentFragmentAdapter = noteEditorDialog.adapter;
                    if (size > 0) {
                        // Update the existing note for this verse
                        String strValueOf = String.valueOf(((Note) arrayList.get(0)).id);
                        String str = (String) ringBuffer.ref;
                        String string = noteEditorDialog.noteEditor.getText().toString();
                        NoteStore noteStore = noteEditorDialog.database;
                        // The date is stored as the text that Date.toString() gives for the
                        // current time.
                        String date = new Date().toString();
                        int noteId = Integer.parseInt(strValueOf);
                        DatabaseHolder databaseHolder = noteStore.holder;
                        RoomDatabase notesDatabase = (NotesDatabase_Impl) databaseHolder.notesDatabase;
                        notesDatabase.assertNotSuspendingTransaction();
                        // The statement comes from a shared pool and is returned to it in the
                        // finally block, after the transaction ends.
                        SharedSQLiteStatement statementPool = (SelectHistoryDeleteStatementPool) databaseHolder.statementPool;
                        SupportSQLiteStatement statement = statementPool.acquire();
                        // Parameters are bound in the order date, reference, text and note id, and
                        // null values are bound as SQL NULL.
                        if (date == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, date);
                        }
                        if (str == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, str);
                        }
                        if (string == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, string);
                        }
                        long id = noteId;
                        statement.bindLong(4, id);
                        // The update runs in its own transaction, which is marked successful only
                        // if the statement does not throw.
                        notesDatabase.beginTransaction();
                        int iExecuteUpdateDelete;
                        try {
                            iExecuteUpdateDelete = statement.executeUpdateDelete();
                            notesDatabase.setTransactionSuccessful();
                        } finally {
                            notesDatabase.endTransaction();
                            statementPool.release(statement);
                        }
                        // Any result other than -1, including a count of 0, closes the dialog and
                        // updates the in-memory copy.
                        if (iExecuteUpdateDelete != -1) {
                            noteEditorDialog.dismiss();
                            // Matching by id finds the adapter's copy of the edited note, so the
                            // refreshed row shows the new text.
                            Iterator it = bibleContentFragmentAdapter.notes.iterator();
                            while (it.hasNext()) {
                                Note noteEntry = (Note) it.next();
                                if (noteEntry.id == ((Note) arrayList.get(0)).id) {
                                    noteEntry.text = string;
                                }
                            }
                            bibleContentFragmentAdapter.notifyItemChanged(bibleLocation.position);
                        }
                    } else {
                        // Insert a new note for this verse
                        Note noteEntry2 = new Note();
                        noteEntry2.date = new Date().toString();
                        noteEntry2.ref = (String) ringBuffer.ref;
                        noteEntry2.text = noteEditorDialog.noteEditor.getText().toString();
                        noteEntry2.version = ringBuffer.version;
                        noteEntry2.book = ringBuffer.book;
                        noteEntry2.chapter = ringBuffer.chapter;
                        noteEntry2.verse = ringBuffer.verse;
                        DatabaseHolder databaseHolder2 = noteEditorDialog.database.holder;
                        RoomDatabase notesDatabase2 = (NotesDatabase_Impl) databaseHolder2.notesDatabase;
                        notesDatabase2.assertNotSuspendingTransaction();
                        notesDatabase2.beginTransaction();
                        long jInsertAndReturnId;
                        try {
                            // An id of -1 from the insert adapter marks a failed insert, and the
                            // dialog then stays open.
                            jInsertAndReturnId = ((RowInsertAdapter) databaseHolder2.insertAdapter).insertAndReturnId(noteEntry2);
                            notesDatabase2.setTransactionSuccessful();
                        } finally {
                            notesDatabase2.endTransaction();
                        }
                        if (jInsertAndReturnId != -1L) {
                            // The new row id is narrowed to int and stored on the note, so a later
                            // edit of this note can be matched by id.
                            noteEntry2.id = (int) jInsertAndReturnId;
                            noteEditorDialog.dismiss();
                            bibleContentFragmentAdapter.notes.add(noteEntry2);
                            bibleContentFragmentAdapter.notifyItemChanged(bibleLocation.position);
                        }
                    }
                }
                break;
            default:
                SessionHistoryAdapter sessionHistoryAdapter = (SessionHistoryAdapter) this.target;
                sessionHistoryAdapter.getClass();
                Session session = (Session) this.item;
                boolean isSelect = session.isSelect();
                SessionItemHolder sessionItemHolder = (SessionItemHolder) this.detail;
                ChatHistoryActivity chatHistoryActivity = (ChatHistoryActivity) this.extra;
                // Each click flips the selection, and the icon follows the new state: the selected
                // resource when now selected, and the unselected one otherwise.
                if (isSelect) {
                    session.setSelect(false);
                    sessionItemHolder.deleteIcon.setImageDrawable(chatHistoryActivity.getDrawable(sessionHistoryAdapter.unselectedIconRes));
                } else {
                    session.setSelect(true);
                    sessionItemHolder.deleteIcon.setImageDrawable(chatHistoryActivity.getDrawable(sessionHistoryAdapter.selectedIconRes));
                }
                break;
        }
    }
}
