/*
 * Tests HighlightActivity over rows inserted by LibraryData, after LibraryData.reset() drops
 * databases cached by earlier tests. Opening a highlight saves its book and chapter under
 * "Key_Read_Status" and starts MainActivity. Deleting one, once the dialog is confirmed, removes
 * only that row from HighlightDao and from the list. Rows are fetched with
 * BookmarksActivityTest.row.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.highlight.HighlightDao;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HighlightActivityTest {
    @Before public void setUp() {
        LibraryData.reset();
    }

    @Test public void listsAndOpensHighlight() {
        // Book 19, chapter 23, verse 1, with a packed colour int. The title is expected to read
        // the book name followed by "23:1".
        LibraryData.highlight(19, 23, 1, -1137408);
        HighlightActivity a = Robolectric.buildActivity(HighlightActivity.class).setup().get();
        View row = BookmarksActivityTest.row(a.recyclerView, 0);
        assertEquals(ModelBible.getBookName(19) + " 23:1", ((TextView) row.findViewById(R.id.title_collection_adapter)).getText().toString());
        // The view with id delete_view_collection_adapter is the one that opens the verse. The id
        // edit_view_collection_adapter, used in the next test, is the one that asks to delete.
        row.findViewById(R.id.delete_view_collection_adapter).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(19, a.getSharedPreferences("Key_Read_Status", 0).getInt("BOOK", 0));
        assertEquals(23, a.getSharedPreferences("Key_Read_Status", 0).getInt("CHAPTER", 0));
    }

    @Test public void deleteRemovesOnlyThatHighlight() {
        LibraryData.highlight(1, 1, 1, -1137408);
        // Two highlights on the same chapter, verses 1 and 2, with different colours, so deleting
        // the first must leave exactly one.
        LibraryData.highlight(1, 1, 2, -2148527);
        HighlightActivity a = Robolectric.buildActivity(HighlightActivity.class).setup().get();
        BookmarksActivityTest.row(a.recyclerView, 0).findViewById(R.id.edit_view_collection_adapter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, new HighlightDao(a).getAll().size());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        // With one row left the empty view stays hidden.
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }
}
