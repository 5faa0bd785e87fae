/*
 * Checks the notes list. Notes are listed and filtered by search text, and each row shows the note
 * and the text of its verse. Tapping a row's menu opens the main screen at that verse. A note
 * pointing at a chapter that does not exist is left out of the list but stays stored. So deleting
 * the only listed note empties the list while one note remains in the store.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.notes.NoteStore;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {
    @Before public void setUp() {
        LibraryData.reset();
    }

    @Test public void listsSearchesAndOpensNotes() {
        LibraryData.note(1, 1, 1, "Creation morning");
        LibraryData.note(43, 3, 16, "Grace note");
        NoteActivity a = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // The query is lower case while the note starts with a capital, so the filter is expected
        // to ignore case.
        a.searchView.setQuery("grace", false);
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        View row = BookmarksActivityTest.row(a.recyclerView, 0);
        assertEquals("Grace note", ((TextView) row.findViewById(R.id.content_text)).getText().toString());
        assertEquals(ModelBible.getVerseValue(43, 3, 16), ((TextView) row.findViewById(R.id.title_text_collection_adapter2)).getText().toString());
        row.findViewById(R.id.menu_view).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening a note writes its verse into the Key_Read_Status preferences. 16 is the verse of
        // the note saved at book 43, chapter 3.
        assertEquals(16, a.getSharedPreferences("Key_Read_Status", 0).getInt("VERSE", 0));
    }

    @Test public void notesOfMissingVersesAreLeftOutAndDeleteEmptiesList() {
        LibraryData.note(1, 1, 1, "kept");
        // Book 1 has no chapter 99, so this note is expected to be dropped from the list.
        LibraryData.note(1, 99, 1, "no such chapter");
        NoteActivity a = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        BookmarksActivityTest.row(a.recyclerView, 0).findViewById(R.id.left_view_collection_adapter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The one note left in the store is the chapter 99 note, which the list never showed and
        // so could not be deleted.
        assertEquals(1, new NoteStore(a).getAllNotes().size());
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }
}
