/*
 * A bottom-sheet editor for the note on a single verse. When created, it reads the verse location
 * saved in note preferences and queries the notes table for that book, chapter and verse. It fills
 * the text box with the first match and gives the matches, the location and the saved adapter
 * position to a kind-0 SaveClickListener, which updates or inserts the note on save. The sheet is
 * kept expanded both on show and by its state callback.
 */
package app.note;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.DatabaseHolder;
import app.insets.InsetsCallback;
import notes.Note;
import app.notes.NoteStore;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import androidx.room.util.CursorUtil;

import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class NoteEditorDialog extends BottomSheetDialog {
    /**
     * After a save, this adapter's notes list and its row are refreshed.
     */
    public final BibleContentFragmentAdapter adapter;
    public NoteStore database;
    public EditText noteEditor;
    public ReadStatusStore notePrefs;
    public View saveButton;

    public NoteEditorDialog(Context context, BibleContentFragmentAdapter adapter, int theme) {
        super(context, theme);
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.database = new NoteStore(getContext());
        this.notePrefs = new ReadStatusStore(getContext());
        View viewInflate = LayoutInflater.from(getContext()).inflate(2131558767, null);
        super.setContentView(viewInflate);
        // The display height makes the sheet cover the screen. A reported height of 0 becomes -1,
        // the match-parent value, which is also used for the width below.
        int height = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getHeight();
        if (height == 0) {
            height = -1;
        }
        getWindow().setLayout(-1, height);
        ReadStatusStore readStatusStore = this.notePrefs;
        // Holds the verse location read from preferences. Missing int keys fall back to 1, and a
        // missing reference falls back to an empty string.
        Note ringBuffer = new Note();
        readStatusStore.prefs.getString("NOTEID", "");
        readStatusStore.prefs.getString("NOTEBOOKNAME", "");
        ringBuffer.chapter = readStatusStore.prefs.getInt("NOTECHAPTER", 1);
        ringBuffer.verse = readStatusStore.prefs.getInt("NOTEVERSE", 1);
        ringBuffer.version = readStatusStore.prefs.getInt("NOTEVERSION", 1);
        ringBuffer.ref = readStatusStore.prefs.getString("NOTEREF", "");
        ringBuffer.book = readStatusStore.prefs.getInt("NOTEBOOK", 1);
        ReadStatusStore readStatusStore2 = this.notePrefs;
        BibleLocation bibleLocation = new BibleLocation();
        // The adapter row to refresh after saving, or 0 when none was stored.
        bibleLocation.position = readStatusStore2.prefs.getInt("POSITION", 0);
        this.noteEditor = (EditText) viewInflate.findViewById(2131363143);
        View viewFindViewById = viewInflate.findViewById(2131363144);
        TextView textView = (TextView) viewInflate.findViewById(2131363155);
        TextView textView2 = (TextView) viewInflate.findViewById(2131363156);
        TextView textView3 = (TextView) viewInflate.findViewById(2131363157);
        this.saveButton = viewInflate.findViewById(2131363151);
        textView.setText(ModelBible.getBookName(ringBuffer.book));
        textView2.setText(String.valueOf(ringBuffer.chapter));
        textView3.setText(String.valueOf(ringBuffer.verse));
        NoteStore noteStore = this.database;
        int book = ringBuffer.book;
        int chapter = ringBuffer.chapter;
        int verse = ringBuffer.verse;
        DatabaseHolder databaseHolder = noteStore.holder;
        databaseHolder.getClass();
        // The three placeholders are bound in order to book, chapter and verse.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE book=? AND chapter=? AND verse=?", 3);
        query.bindLong(1, book);
        query.bindLong(2, chapter);
        query.bindLong(3, verse);
        RoomDatabase notesDatabase = (NotesDatabase_Impl) databaseHolder.notesDatabase;
        notesDatabase.assertNotSuspendingTransaction();
        Cursor cursor = notesDatabase.query(query, null);
        ArrayList arrayList;
        // The finally block closes the cursor and releases the pooled query even if reading a row
        // throws.
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "ref");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "date");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "text");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "version");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "book");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "verse");
            // The list is sized from the cursor's row count. An empty result leaves it empty, and
            // the save listener then inserts a note instead of updating one.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Note noteEntry = new Note();
                noteEntry.id = cursor.getInt(columnIndex);
                noteEntry.ref = cursor.getString(columnIndex2);
                noteEntry.date = cursor.getString(columnIndex3);
                noteEntry.text = cursor.getString(columnIndex4);
                noteEntry.version = cursor.getInt(columnIndex5);
                noteEntry.book = cursor.getInt(columnIndex6);
                noteEntry.chapter = cursor.getInt(columnIndex7);
                noteEntry.verse = cursor.getInt(columnIndex8);
                arrayList.add(noteEntry);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Only the first matching note is shown, and it is the one the save listener overwrites.
        if (arrayList.size() > 0) {
            this.noteEditor.setText(((Note) arrayList.get(0)).text);
        }
        // The list and the location objects are passed as they are, so the save listener works on
        // the rows read here.
        this.saveButton.setOnClickListener(new SaveClickListener(0, this, arrayList, ringBuffer, bibleLocation));
        // The insets APIs used here exist from API level 30, which is why the version is checked
        // first.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.disableDecorFitting(getWindow());
            InsetsCallback insetsCallback = new InsetsCallback(viewFindViewById, 15);
            ViewCompat.setWindowInsetsAnimationCallback(viewFindViewById, insetsCallback);
        }
        BottomSheetBehavior behavior = getBehavior();
        // Kind 0 with the behavior as target: when state 1 is reported, the behavior is set to
        // state 3.
        BottomSheetStateCallback bottomSheetStateCallback = new BottomSheetStateCallback(behavior, 0);
        // Replaces every registered callback with this one.
        behavior.setBottomSheetCallback(bottomSheetStateCallback);
    }

    @Override
    public final void show() {
        super.show();
        // State 3 is set after super.show(). The kind-0 callback gives the same state 3.
        getBehavior().setState(3);
    }
}
