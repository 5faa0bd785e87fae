/*
 * Robolectric tests for the reading-progress screen. Each test records finished chapters through
 * the bookmark store, builds the activity, then checks its in-progress and completed lists,
 * headings and empty view. The static finish helper is the shared setup path, and LibraryData is
 * reset before every test so each case starts from only the chapters it records itself.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.prefs.ReadStatusStore;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reading.BookmarkStore;
import reading.FinishedChapter;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {
    @Before public void setUp() {
        LibraryData.reset();
    }

    /** Records a chapter as finished the way the reader's chapter footer does. */
    public static void finish(int book, int chapter) {
        FinishedChapter f = new FinishedChapter();
        f.version = new ReadStatusStore(RuntimeEnvironment.getApplication()).readReadingSettings().version;
        f.book = book;
        f.chapter = chapter;
        // The date is taken from the current time; no test here asserts on it.
        f.date = new Date().toString();
        new BookmarkStore(RuntimeEnvironment.getApplication()).saveFinished(f);
    }

    @Test public void booksInProgressAndCompleted() {
        finish(1, 1);
        finish(1, 2);
        // Book 1 gets two finished chapters and book 31 gets one. The asserts below expect book 1
        // in progress and book 31 complete, so the test relies on book 31 having a single chapter.
        finish(31, 1);
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertEquals(1, a.inProgressList.getAdapter().getItemCount());
        assertEquals(1, a.completeList.getAdapter().getItemCount());
        View row = BookmarksActivityTest.row(a.inProgressList, 0);
        assertEquals(ModelBible.getBookName(1), ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The value here is 2 because chapters 1 and 2 of book 1 are finished. The next assert
        // compares the total against the book's chapter count.
        assertEquals("2", ((TextView) row.findViewById(R.id.current_value)).getText().toString());
        assertEquals(String.valueOf(ModelBible.getChapterCount(1)), ((TextView) row.findViewById(R.id.total)).getText().toString());
        // a tap opens the first chapter not yet read
        row.findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With chapters 1 and 2 finished, the click writes chapter 3 to the read-status
        // preferences. The 0 default would surface if nothing was written.
        assertEquals(3, a.getSharedPreferences("Key_Read_Status", 0).getInt("CHAPTER", 0));
    }

    @Test public void nothingReadShowsOnlyTheEmptyView() {
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.inProgressList.getVisibility());
        assertEquals(View.GONE, a.completeList.getVisibility());
    }

    @Test public void onlyBooksInProgressShowOnlyTheInProgressHeading() {
        finish(1, 1);
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.inProgressText.getVisibility());
        // assertNotEquals accepts either GONE or INVISIBLE for the heading that should not show.
        assertNotEquals(View.VISIBLE, a.completedText.getVisibility());
    }

    @Test public void onlyCompletedBooksShowOnlyTheCompletedHeading() {
        finish(31, 1);
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.completedText.getVisibility());
        assertNotEquals(View.VISIBLE, a.inProgressText.getVisibility());
    }
}
