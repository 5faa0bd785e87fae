/*
 * Robolectric tests of the More tab that MainActivity shows at pager position 4. Each test first
 * writes the data it needs (saved study time, finished chapters, daily steps) and then calls
 * moreTab, because the tab reads that data when it is built. The test then reads the
 * HomeFragment's fields and clicks its rows, checking which activity the shadow of main recorded
 * as started next. LibraryData is reset before every test, so the empty reading card is what a
 * test sees first.
 */
package app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.storage2.PrefUtil;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.activity.LibraryData;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.activity.ProgressActivityTest;
import com.code.bibleproject.bible.ModelBible;
import app.ui.AppUtils;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import timing.TimeTracker;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by each moreTab call and used afterwards to read the activities started by clicks; a
     * second moreTab call replaces it with the newly built activity.
     */
    MainActivity main;

    @Before public void setUp() {
        // Runs before every test so finished chapters from one test don't appear in another test's
        // progress card.
        LibraryData.reset();
    }

    /** The More tab, as a link to tab 4 opens it. */
    HomeFragment moreTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 4);
        // Window focus is granted as on a device; idling the main looper then runs the work the
        // activity posted, so the fragment is resumed and filled before its fields are read.
        main = Robolectric.buildActivity(MainActivity.class, i).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        // Fails with a message when no HomeFragment is attached, rather than returning null to the
        // caller.
        throw new AssertionError("no More tab");
    }

    @Test public void studyTimeAndLibraryLinks() {
        // 90 * 60_000L is 90 minutes in milliseconds, stored under today's key; the tab splits it
        // into hours "1" and minutes "30", as the next assertions read.
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "r_r_s_t_f", TimeTracker.todayKey(), 90 * 60_000L, 0L);
        HomeFragment home = moreTab();
        assertTrue(home.isResumed());
        assertEquals("1", home.hoursText.getText().toString());
        assertEquals("30", home.minutesText.getText().toString());
        // The note row must start NoteActivity.
        home.getView().findViewById(R.id.ll_note).performClick();
        assertEquals(NoteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void readingProgressCardAndWhereItLeads() {
        HomeFragment home = moreTab();
        // nothing read: no study time, the empty card, and the progress row leads to the Bible tab
        assertEquals("0", home.hoursText.getText().toString());
        assertEquals("0", home.minutesText.getText().toString());
        assertEquals(View.VISIBLE, home.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, home.progressLayout.getVisibility());
        // With nothing read, the progress row does not open ProgressActivity; it restarts
        // MainActivity at pager position 1.
        home.getView().findViewById(R.id.ll_progress).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));

        // Finishes chapters 1 and 2 of book 1; moreTab then builds a fresh activity, so the card
        // is read again with this progress.
        ProgressActivityTest.finish(1, 1);
        ProgressActivityTest.finish(1, 2);
        home = moreTab();
        assertEquals(View.VISIBLE, home.progressLayout.getVisibility());
        assertEquals(View.GONE, home.emptyStateLayout.getVisibility());
        assertEquals(ModelBible.getBookName(1), home.firstItemTitle.getText().toString());
        // "2" matches the two chapters finished above.
        assertEquals("2", home.firstItemDone.getText().toString());
        // Only one book has progress, so the second item's bottom view is INVISIBLE: hidden but
        // still taking up its space.
        assertEquals(View.INVISIBLE, home.secondItemBottomView.getVisibility());
        home.getView().findViewById(R.id.ll_progress).performClick();
        assertEquals(ProgressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // each ring sits under its own weekday, also where the week starts on Monday
    @Test public void todaysStepsShowUnderTodaysWeekdayWhereTheWeekStartsOnMonday() {
        // The default locale is saved here and restored in finally, so later tests don't run in
        // the UK locale even if an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            DailyStorySupport.reset();
            DailyStorySupport.record(AppUtils.today(), 2);
            HomeFragment home = moreTab();
            // slot counts from Sunday: Sunday gives 0 and Wednesday gives 3. The rings are still
            // expected in this order although the UK week starts on Monday.
            int slot = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < 7; i++) {
                assertEquals(i == slot ? View.VISIBLE : View.INVISIBLE, home.itemProgresses[i].getVisibility());
            }
            // The two steps recorded for today read as progress 20 on today's ring.
            assertEquals(20, home.itemProgresses[slot].getProgress());
        } finally {
            Locale.setDefault(before);
        }
    }
}
