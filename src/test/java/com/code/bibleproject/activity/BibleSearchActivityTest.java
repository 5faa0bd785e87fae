/*
 * Runs BibleSearchActivity against the app's Bible text with a fresh SearchesDatabase. Queries go
 * through the SearchView, and ReaderHarness.idleUntil waits until loadingView is gone before
 * resultList rows are read. Rows are read by inflating adapter views and joining the book, chapter
 * and verse TextViews into references such as "Genesis 1:3". The Key_Read_Status preferences hold
 * the location a tapped result writes and the version whose saved queries are shown.
 */
package com.code.bibleproject.activity;

import static app.fragment.ReaderHarness.idle;
import static app.fragment.ReaderHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.searches.DB.SearchesDatabase;

import app.storage2.PrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.code.bibleproject.WindowChecks;

/** Search over the current Bible: results, saved queries, Testament tabs and the book filter. */
@RunWith(RobolectricTestRunner.class)
public class BibleSearchActivityTest {
    private SharedPreferences readStatus;
    private BibleSearchActivity search;

    @Before
    public void setUp() {
        PrefUtil.files.clear();
        // Closing and dropping the static database instance makes each test open a new one, so
        // queries saved by earlier tests do not appear.
        if (SearchesDatabase.instance != null) SearchesDatabase.instance.close();
        SearchesDatabase.instance = null;
        readStatus = RuntimeEnvironment.getApplication().getSharedPreferences("Key_Read_Status", 0);
        search = Robolectric.buildActivity(BibleSearchActivity.class).setup().get(); // the reader starts it without extras
    }

    @Test
    public void aQueryListsMatchingVersesAndTappingOneReturnsItsLocation() {
        submit("light");
        ListAdapter results = search.resultList.getAdapter();
        // "light" matches more than 200 verses, and the first row is Genesis 1:3.
        assertTrue(results.getCount() > 200);
        assertEquals("Genesis 1:3", reference(0));
        assertTrue(text(0, R.id.content).contains("Let there be light"));

        // Tapping a row ends the page with RESULT_OK and writes book 1, chapter 1, verse 3 into
        // Key_Read_Status.
        results.getView(0, null, search.resultList).findViewById(R.id.searchItemRoot).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        assertEquals(1, readStatus.getInt("BOOK", 0));
        assertEquals(1, readStatus.getInt("CHAPTER", 0));
        assertEquals(3, readStatus.getInt("VERSE", 0));
    }

    @Test
    public void eachQueryIsSavedOnceAndAnEmptyQueryListsThemToRunAgain() {
        submit("light");
        submit("light");
        submit("darkness");
        // Clearing the query swaps the results for the saved queries; the two "light" submissions
        // were kept once, so there are two entries.
        search.searchView.setQuery("", false);
        idle();
        assertEquals(View.VISIBLE, search.resultList.getVisibility());
        ListAdapter history = search.resultList.getAdapter();
        assertEquals(2, history.getCount());
        // The test does not fix the order of saved queries, so it looks up where "darkness" sits.
        int darkness = "darkness".equals(history.getItem(0)) ? 0 : 1;
        assertEquals("darkness", history.getItem(darkness));

        // A null view is enough for performItemClick to run the list's click handler for that
        // position, which runs the query again.
        search.resultList.performItemClick(null, darkness, darkness);
        idleUntil(() -> search.loadingView.getVisibility() == View.GONE);
        assertEquals("darkness", search.searchView.getQuery().toString());
        assertTrue(text(0, R.id.content).toLowerCase().contains("darkness"));

        // queries are kept per Bible version: another version starts with none
        readStatus.edit().putInt("VERSION", 9).commit();
        BibleSearchActivity otherVersion = Robolectric.buildActivity(BibleSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, otherVersion.emptyView.getVisibility());
        assertEquals(View.GONE, otherVersion.resultList.getVisibility());
    }

    @Test
    public void testamentTabsAndTheBookFilterNarrowTheResults() {
        Map<String, Integer> bookNumbers = new HashMap<>();
        // Book numbers come from ModelBible; the test counts books up to 39 as the first tab's and
        // those above 39 as the second's.
        for (BookNamePojo b : ModelBible.getAllBookName()) bookNumbers.put(b.getBookName(), b.getBookNum());

        // The second tab is chosen before the query is submitted, so the first results are already
        // limited to it.
        search.secondTab.performClick();
        submit("Abraham");
        int nt = search.resultList.getAdapter().getCount();
        assertTrue(nt > 0);
        for (int i = 0; i < nt; i++) assertTrue(reference(i), bookNumbers.get(book(i)) > 39);

        search.firstTab.performClick();
        // Switching tabs reruns the current query without a new submit, so the test waits for
        // loading again.
        idleUntil(() -> search.loadingView.getVisibility() == View.GONE);
        int ot = search.resultList.getAdapter().getCount();
        assertTrue(ot > 0);
        for (int i = 0; i < ot; i++) assertTrue(reference(i), bookNumbers.get(book(i)) <= 39);

        // in the filter sheet tick Genesis only: the Old Testament search keeps Genesis' verses
        search.filterButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView books = sheet.findViewById(R.id.list_view_search_sheet_dialog);
        books.getAdapter().getView(0, null, books).findViewById(R.id.searchBookRoot).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm button is checked to be whole and labelled inside the sheet's window before
        // it is clicked.
        WindowChecks.usable(sheet.getWindow().getDecorView(), sheet.findViewById(R.id.search_sheet_dialog_3542));
        sheet.findViewById(R.id.search_sheet_dialog_3542).performClick();
        idleUntil(() -> search.loadingView.getVisibility() == View.GONE);
        int genesis = search.resultList.getAdapter().getCount();
        // The Genesis-only count is above zero and below the full Old Testament count taken before
        // the filter.
        assertTrue(genesis > 0 && genesis < ot);
        for (int i = 0; i < genesis; i++) assertEquals("Genesis", book(i));
        // The label reads search_filter_count formatted with 1, one book ticked.
        assertEquals(search.getString(R.string.search_filter_count, 1), search.filterLabel.getText().toString());
    }

    private void submit(String query) {
        // true submits the query straight away, rather than only setting the text.
        search.searchView.setQuery(query, true);
        idleUntil(() -> search.loadingView.getVisibility() == View.GONE);
    }

    private String text(int row, int id) {
        // Passing null for the convertView builds a fresh row, so the text comes from the
        // adapter's data at that position, whatever the ListView is currently showing.
        return ((TextView) search.resultList.getAdapter().getView(row, null, search.resultList).findViewById(id)).getText().toString();
    }

    private String book(int row) {
        return text(row, R.id.book);
    }

    private String reference(int row) {
        // Joined as book, space, chapter, colon, verse, giving "Genesis 1:3".
        return book(row) + " " + text(row, R.id.chapter) + ":" + text(row, R.id.verse);
    }
}
