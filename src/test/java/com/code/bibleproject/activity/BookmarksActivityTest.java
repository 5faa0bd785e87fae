/*
 * Robolectric tests of BookmarksActivity: listing, opening, deleting and searching bookmarks. Each
 * test stores bookmarks through LibraryData, starts the activity, and reaches list rows through
 * row, which lays the RecyclerView out first. Results are read back from the activity's views, the
 * intent it started, Key_Read_Status and a BookmarkRepository.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmarks.BookmarkRepository;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {
    @Before public void setUp() {
        LibraryData.reset();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out. This fixes it at 480
        // by 800 pixels; findViewHolderForAdapterPosition then returns the bound row, or null if
        // the position does not fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test public void listsAndOpensBookmark() {
        LibraryData.bookmark(43, 3, 16);
        BookmarksActivity a = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        View row = row(a.bookmarkList, 0);
        assertEquals(ModelBible.getBookName(43) + " 3:16", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(ModelBible.getVerseValue(43, 3, 16), ((TextView) row.findViewById(R.id.verse)).getText().toString());
        // The view with id delete_view opens the verse. The click starts MainActivity on pager
        // page 1 and saves book 43 as the reading position.
        row.findViewById(R.id.delete_view).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        assertEquals(43, a.getSharedPreferences("Key_Read_Status", 0).getInt("BOOK", 0));
    }

    @Test public void deleteAfterConfirmShowsEmptyState() {
        LibraryData.bookmark(1, 1, 1);
        BookmarksActivity a = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        row(a.bookmarkList, 0).findViewById(R.id.edit_view).performClick();
        // edit_view shows a confirmation dialog, and the yes button in it carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(0, new BookmarkRepository(a).getAllBookmarks().size());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        // With no bookmarks left, the empty view is shown and the search box hidden.
        assertEquals(View.GONE, a.searchView.getVisibility());
    }

    @Test public void searchMatchesBookNameOrVerseText() {
        LibraryData.bookmark(1, 1, 1);
        LibraryData.bookmark(43, 3, 16);
        BookmarksActivity a = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        // The first three letters of the name, lower-cased, match only the book 43 bookmark, so
        // name matching ignores case.
        a.searchView.setQuery(ModelBible.getBookName(43).substring(0, 3).toLowerCase(), false);
        assertEquals(1, a.bookmarkList.getAdapter().getItemCount());
        String words = ModelBible.getVerseValue(1, 1, 1);
        // Characters 4 to 11 of book 1's 1:1 text, upper-cased, match only that bookmark, so text
        // matching also ignores case; the verse must have at least 12 characters.
        a.searchView.setQuery(words.substring(4, 12).toUpperCase(), false);
        assertEquals(1, a.bookmarkList.getAdapter().getItemCount());
        assertEquals(ModelBible.getBookName(1) + " 1:1", ((TextView) row(a.bookmarkList, 0).findViewById(R.id.title)).getText().toString());
        // An empty query shows every bookmark again.
        a.searchView.setQuery("", false);
        assertEquals(2, a.bookmarkList.getAdapter().getItemCount());
    }
}
