/*
 * Tests writing, editing and deleting a verse note in the reader. The helpers reader, tapVerse and
 * verseRow come from BibleContentPopUpWindowTest. openEditor taps a verse, clicks the notes button
 * in its popup, and returns the newest dialog, which must be a showing NoteEditorDialog. The
 * results are checked in NoteStore and on the verse row's note tag. LibraryData is reset before
 * each test, so each test starts with no notes.
 */
package app.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.notes.NoteStore;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.LibraryData;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.ModelBible;
import java.util.ArrayList;
import notes.Note;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.code.bibleproject.WindowChecks;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import static com.code.bibleproject.bible.view.BibleContentPopUpWindowTest.*;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorDialogTest {
    @Before public void setUp() {
        // Runs before every test, so note counts start from zero.
        LibraryData.reset();
    }

    static NoteEditorDialog openEditor(MainActivity reader, int position) {
        // position is the row's index in the chapter list; the test below shows that position 2 is
        // verse 3.
        tapVerse(reader, position).findViewById(R.id.notesView).performClick();
        ShadowLooper.idleMainLooper();
        // The newest dialog is taken as the one the notes button opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof NoteEditorDialog);
        assertTrue(d.isShowing());
        return (NoteEditorDialog) d;
    }

    @Test public void noteIsWrittenOnAVerse() {
        MainActivity a = reader();
        NoteEditorDialog editor = openEditor(a, 2);
        assertEquals(ModelBible.getBookName(1), ((TextView) editor.findViewById(R.id.text_view)).getText().toString());
        // Position 2 in Genesis (book 1) is shown as verse "3".
        assertEquals("3", ((TextView) editor.findViewById(R.id.text_view3_note_editor_dialog)).getText().toString());
        editor.noteEditor.setText("Let there be light");
        editor.saveButton.performClick();
        // A save with text closes the dialog and stores exactly one note, on verse 3.
        assertFalse(editor.isShowing());
        ArrayList<Note> notes = new NoteStore(a).getAllNotes();
        assertEquals(1, notes.size());
        assertEquals("Let there be light", notes.get(0).text);
        assertEquals(3, notes.get(0).verse);
        // After the save, the verse row shows its note tag.
        assertEquals(View.VISIBLE, verseRow(a, 2).findViewById(R.id.item_bible_tag_note_layout).getVisibility());
    }

    @Test public void secondSaveEditsTheNoteAndEmptyTextIsNotSaved() {
        MainActivity a = reader();
        NoteEditorDialog editor = openEditor(a, 0);
        // Saving with empty text keeps the dialog open, shows the toast and stores nothing.
        editor.saveButton.performClick();
        assertTrue(editor.isShowing());
        assertEquals("Write something before saving the note", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new NoteStore(a).getAllNotes().size());
        editor.noteEditor.setText("first");
        editor.saveButton.performClick();
        // Reopening the same verse loads the saved text; saving again replaces that note, so the
        // count stays at one.
        editor = openEditor(a, 0);
        assertEquals("first", editor.noteEditor.getText().toString());
        editor.noteEditor.setText("second");
        editor.saveButton.performClick();
        ArrayList<Note> notes = new NoteStore(a).getAllNotes();
        assertEquals(1, notes.size());
        assertEquals("second", notes.get(0).text);
    }

    @Test public void noteTagShowsTheNoteAndDeletesIt() {
        MainActivity a = reader();
        NoteEditorDialog editor = openEditor(a, 0);
        editor.noteEditor.setText("kept for later");
        editor.saveButton.performClick();
        // Clicking the note tag opens a NotePopupWindow showing the saved text.
        verseRow(a, 0).findViewById(R.id.item_bible_tag_note_layout).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof NotePopupWindow);
        View note = popup.getContentView();
        assertEquals("kept for later", ((TextView) note.findViewById(R.id.popup_content)).getText().toString());
        WindowChecks.usable(note.getRootView(), note.findViewById(R.id.popup_content), note.findViewById(R.id.popup_delete_image),
                note.findViewById(R.id.popup_share_image));
        note.findViewById(R.id.popup_share_image).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        WindowChecks.usable(confirm.getWindow().getDecorView(), confirm.findViewById(R.id.message), confirm.findViewById(R.id.yes),
                confirm.findViewById(R.id.no));
        // Confirming with yes removes the only note and hides the row's note tag.
        confirm.findViewById(R.id.yes).performClick();
        assertEquals(0, new NoteStore(a).getAllNotes().size());
        assertEquals(View.GONE, verseRow(a, 0).findViewById(R.id.item_bible_tag_note_layout).getVisibility());
    }
}
