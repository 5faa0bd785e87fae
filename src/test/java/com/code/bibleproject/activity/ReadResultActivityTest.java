/*
 * Covers the screen shown after a chapter is finished. The reader's footer button starts it with
 * the book and chapter as extras. It shows how much of that book is marked finished, and its read
 * button stores the next position in the Key_Read_Status preferences before returning to
 * MainActivity. setUp empties preferences, closes reader audio and drops the ReadCompleteDatabase
 * singleton, so no finished chapters from earlier tests are counted.
 */
package com.code.bibleproject.activity;

import static app.fragment.ReaderHarness.currentPage;
import static app.fragment.ReaderHarness.idle;
import static app.fragment.ReaderHarness.openReaderAt;
import static app.fragment.ReaderHarness.reader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;

import app.fragment.ReaderHarness;
import app.storage2.PrefUtil;
import reading.BookmarkStore;
import reading.FinishedChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The page after "finish chapter": how much of the book is done, and where "next" leads. */
@RunWith(RobolectricTestRunner.class)
public class ReadResultActivityTest {
    private SharedPreferences readStatus;

    @Before
    public void setUp() {
        PrefUtil.files.clear();
        ReaderHarness.closeAudio();
        // one per process: open it again in this test's data
        if (ReadCompleteDatabase.instance != null) ReadCompleteDatabase.instance.close();
        ReadCompleteDatabase.instance = null;
        readStatus = RuntimeEnvironment.getApplication().getSharedPreferences("Key_Read_Status", 0);
    }

    @Test
    public void finishingAChapterShowsTheBookShareAndNextOpensTheFollowingChapter() {
        MainActivity main = openReaderAt(1, 1, 1).get();
        RecyclerView verses = currentPage(reader(main)).recyclerView;
        // Scrolling to the last item and idling lets the RecyclerView bind the footer, so
        // findViewById can reach its button.
        verses.scrollToPosition(verses.getAdapter().getItemCount() - 1);
        idle();
        verses.findViewById(R.id.footview_button).performClick();

        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(1, shown.getIntExtra("CURRENTBOOK", 0));
        assertEquals(1, shown.getIntExtra("CURRENTCHAPTER", 0));
        ReadResultActivity result = Robolectric.buildActivity(ReadResultActivity.class, shown).setup().get();
        // One finished chapter out of 50 gives 1/50 = 2%, and the progress bar holds the same
        // integer.
        assertEquals("2%", result.percentView.getText().toString()); // 1 of Genesis' 50 chapters
        assertEquals(2, result.progressBar.getProgress());

        result.readButton.performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Besides pager position 1 and Bible_Refresh, the button must already have stored book 1,
        // chapter 2 as the new reading position.
        assertEquals(1, next.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        assertTrue(next.getBooleanExtra("Bible_Refresh", false));
        assertEquals(1, readStatus.getInt("BOOK", 0));
        assertEquals(2, readStatus.getInt("CHAPTER", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void shareCountsOnlyThisBooksChaptersAndTheLastChapterLeadsToTheNextBook() {
        BookmarkStore store = new BookmarkStore(RuntimeEnvironment.getApplication());
        // Three chapters of book 1 and one of book 2 are saved under version 1. Only the book-1
        // entries count, so the share is 3/50 = 6%.
        int[][] done = {{1, 48}, {1, 49}, {1, 50}, {2, 1}};
        for (int[] d : done) {
            FinishedChapter f = new FinishedChapter();
            f.version = 1;
            f.book = d[0];
            f.chapter = d[1];
            f.date = "";
            store.saveFinished(f);
        }
        // Chapter 50 is book 1's last, so the read button moves to book 2, chapter 1 instead of
        // chapter 51.
        readStatus.edit().putInt("BOOK", 1).putInt("CHAPTER", 50).putInt("VERSE", 1).commit();
        ReadResultActivity result = open(1, 50);
        assertEquals("6%", result.percentView.getText().toString());

        result.readButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, readStatus.getInt("BOOK", 0));
        assertEquals(1, readStatus.getInt("CHAPTER", 0));
    }

    @Test
    public void afterTheLastChapterOfTheBibleNextOnlySaysSo() {
        // At book 66, chapter 22 there is no next chapter. The button only shows
        // read_already_finished, starts nothing, finishes the screen and leaves BOOK at 66.
        readStatus.edit().putInt("BOOK", 66).putInt("CHAPTER", 22).commit();
        ReadResultActivity result = open(66, 22);
        result.readButton.performClick();
        assertEquals(result.getString(R.string.read_already_finished), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing());
        assertEquals(66, readStatus.getInt("BOOK", 0));
    }

    /**
     * Builds the screen as the reader would, passing the book and chapter as the same extras it
     * uses.
     */
    private static ReadResultActivity open(int book, int chapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadResultActivity.class);
        intent.putExtra("CURRENTBOOK", book);
        intent.putExtra("CURRENTCHAPTER", chapter);
        return Robolectric.buildActivity(ReadResultActivity.class, intent).setup().get();
    }
}
