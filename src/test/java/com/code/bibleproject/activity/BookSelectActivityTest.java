/*
 * Robolectric tests of BookSelectActivity, the book, chapter and verse picker. pick drives it the
 * way a user does: click a book row, idle, click a chapter cell, idle, click a verse cell. The
 * picker then stores the location in Key_Read_Status, records it in the select history and
 * finishes with RESULT_OK. setUp resets the static preference cache and the history database
 * singleton so that each test sees only its own data.
 */
package com.code.bibleproject.activity;

import static app.fragment.ReaderHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import app.storage2.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The book / chapter / verse picker the reader opens for a result. */
@RunWith(RobolectricTestRunner.class)
public class BookSelectActivityTest {
    private SharedPreferences readStatus;

    @Before
    public void setUp() {
        // PrefUtil.files is static, so values cached by an earlier test would otherwise be read
        // back.
        PrefUtil.files.clear();
        // one per process: open it again in this test's data
        if (SelectHistoryDatabase.instance != null) SelectHistoryDatabase.instance.close();
        // With the singleton nulled, the next access opens the database again under this test's
        // fresh application data.
        SelectHistoryDatabase.instance = null;
        readStatus = RuntimeEnvironment.getApplication().getSharedPreferences("Key_Read_Status", 0);
    }

    @Test
    public void pickingBookChapterAndVerseSavesTheLocationAndReturnsOk() {
        BookSelectActivity picker = pick(1, 3, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // Row 1, counted from 0, is the second book, stored as BOOK 2; chapter and verse are
        // stored as the numbers clicked.
        assertEquals(2, readStatus.getInt("BOOK", 0));
        assertEquals(3, readStatus.getInt("CHAPTER", 0));
        assertEquals(5, readStatus.getInt("VERSE", 0));
        // Exactly one history row must hold the same book, chapter and verse.
        assertEquals(1, SelectHistoryDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT * FROM select_history WHERE b=2 AND c=3 AND v=5").getCount());
    }

    @Test
    public void aFilteredListPicksTheBookByItsNumberAndTheGridsFollowIt() {
        BookSelectActivity picker = Robolectric.buildActivity(BookSelectActivity.class).setup().get();
        idle();
        SearchView search = picker.findViewById(R.id.search_bar);
        // The list filters as the query is set; false means the query is not submitted.
        search.setQuery("john", false);
        ListView books = picker.findViewById(R.id.bookSelectList);
        assertEquals(4, books.getAdapter().getCount()); // John, 1 John, 2 John, 3 John
        View row = books.getAdapter().getView(1, null, books);
        assertEquals("1 John", ((TextView) row.findViewById(R.id.bookNameText)).getText().toString());
        row.findViewById(R.id.bookItemRoot).performClick();
        idle();
        // The clicked row is position 1 of the filtered list, yet bookIndex is 62: the index comes
        // from the book itself, not from its row.
        assertEquals(62, picker.bookIndex);
        // Page 1 of the pager is the chapter grid, and its five cells are the chapters of 1 John.
        assertEquals(1, picker.viewPager.getCurrentItem());
        RecyclerView chapters = picker.findViewById(R.id.chapterSelectRecyclerview);
        assertEquals(5, chapters.getAdapter().getItemCount());

        // the sort button orders the names from A to Z, a second tap restores the Bible's order
        search.setQuery("", false);
        picker.sortButton.performClick();
        // Names that start with a digit sort ahead of letters, so "1 Chronicles" heads the A to Z
        // order.
        assertEquals("1 Chronicles", name(books, 0));
        picker.sortButton.performClick();
        assertEquals("Genesis", name(books, 0));
    }

    /** Drives the picker as a user does: the book row (from 0), then the chapter and verse numbers. */
    static BookSelectActivity pick(int bookRow, int chapter, int verse) {
        BookSelectActivity picker = Robolectric.buildActivity(BookSelectActivity.class).setup().get();
        idle();
        ListView books = picker.findViewById(R.id.bookSelectList);
        // getView builds a fresh row with the adapter's click handling, so clicking it acts like
        // tapping the row on screen.
        books.getAdapter().getView(bookRow, null, books).findViewById(R.id.bookItemRoot).performClick();
        idle();
        RecyclerView chapters = picker.findViewById(R.id.chapterSelectRecyclerview);
        // Adapter positions count from 0, so chapter n sits at n - 1. If that cell is not laid
        // out, the holder is null and the call throws.
        chapters.findViewHolderForAdapterPosition(chapter - 1).itemView.performClick();
        // Idling after each click lets queued work run before the next grid is looked up.
        idle();
        RecyclerView verses = picker.findViewById(R.id.verse_re);
        verses.findViewHolderForAdapterPosition(verse - 1).itemView.performClick();
        idle();
        return picker;
    }

    private static String name(ListView books, int row) {
        return ((TextView) books.getAdapter().getView(row, null, books).findViewById(R.id.bookNameText)).getText().toString();
    }
}
