/*
 * Covers the picker's history list. setUp empties preferences, drops the SelectHistoryDatabase
 * singleton and records two picks through BookSelectActivityTest.pick, so each test sees exactly
 * those rows. Rows are read through the adapter's getView rather than laid-out children. Tapping a
 * row stores book, chapter and verse under Key_Read_Status and opens MainActivity at pager
 * position 1. Edit mode deletes ticked rows from storage, and the list follows the stored VERSION.
 */
package com.code.bibleproject.activity;

import static app.fragment.ReaderHarness.idle;
import static com.code.bibleproject.activity.BookSelectActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import app.storage2.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker's history: past picks of this Bible version, newest first; edit mode deletes. */
@RunWith(RobolectricTestRunner.class)
public class SelectHistoryActivityTest {
    private SharedPreferences readStatus;

    @Before
    public void setUp() {
        PrefUtil.files.clear();
        if (SelectHistoryDatabase.instance != null) SelectHistoryDatabase.instance.close();
        SelectHistoryDatabase.instance = null;
        readStatus = RuntimeEnvironment.getApplication().getSharedPreferences("Key_Read_Status", 0);
        // Order matters: John is picked last, so it is listed first.
        pick(1, 3, 5);   // Exodus 3:5
        pick(42, 3, 16); // John 3:16
    }

    @Test
    public void historyListsThePicksNewestFirstAndATapOpensTheReaderThere() {
        BookSelectActivity picker = Robolectric.buildActivity(BookSelectActivity.class).setup().get();
        picker.historyButton.performClick();
        Intent opened = shadowOf(picker).getNextStartedActivity();
        SelectHistoryActivity history = Robolectric.buildActivity(SelectHistoryActivity.class, opened).setup().get();
        ListView rows = history.bibleListView;
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("John 3:16", reference(rows, 0));
        assertEquals("Exodus 3:5", reference(rows, 1));
        assertTrue(text(rows, 0, R.id.select_history_content_text).startsWith("For God so loved the world"));

        row(rows, 1).performClick();
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        // The tapped Exodus row came from pick(1, 3, 5) yet stores BOOK 2, so the stored book
        // number is one above pick's book argument.
        assertEquals(2, readStatus.getInt("BOOK", 0));
        assertEquals(3, readStatus.getInt("CHAPTER", 0));
        assertEquals(5, readStatus.getInt("VERSE", 0));
    }

    @Test
    public void editModeDeletesOnlyTheTickedPicksAndOtherVersionsAreNotListed() {
        SelectHistoryActivity history = Robolectric.buildActivity(SelectHistoryActivity.class).setup().get();
        // lvCompleteBtn enters edit mode and shows the delete button. Ticking row 0 (John) and
        // deleting leaves one row and hides the button again.
        history.lvCompleteBtn.performClick();
        assertEquals(View.VISIBLE, history.lvDeleteBtn.getVisibility());
        ListView rows = history.bibleListView;
        row(rows, 0).performClick();
        history.lvDeleteBtn.performClick();
        assertEquals(View.GONE, history.lvDeleteBtn.getVisibility());
        assertEquals(1, rows.getAdapter().getCount());

        // A fresh activity shows one row, which proves the delete reached storage and not just the
        // adapter.
        SelectHistoryActivity again = Robolectric.buildActivity(SelectHistoryActivity.class).setup().get();
        assertEquals(1, again.bibleListView.getAdapter().getCount());
        assertEquals("Exodus 3:5", reference(again.bibleListView, 0));

        // Setting VERSION to 2 lists nothing, because the remaining pick is not shown for another
        // version.
        readStatus.edit().putInt("VERSION", 2).commit();
        SelectHistoryActivity otherVersion = Robolectric.buildActivity(SelectHistoryActivity.class).setup().get();
        assertEquals(0, otherVersion.bibleListView.getAdapter().getCount());
        idle();
    }

    /**
     * Passing a null convertView inflates a new row on every call, so each lookup is independent
     * of layout and of earlier calls.
     */
    private static View row(ListView rows, int i) {
        return rows.getAdapter().getView(i, null, rows).findViewById(R.id.select_history_row_root);
    }

    private static String text(ListView rows, int i, int id) {
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(id)).getText().toString();
    }

    /**
     * Joins the three row texts as "Book C:V", for example "John 3:16".
     */
    private static String reference(ListView rows, int i) {
        return text(rows, i, R.id.select_history_book_text) + " " + text(rows, i, R.id.select_history_chapter_text)
                + ":" + text(rows, i, R.id.select_history_verse_text);
    }
}
