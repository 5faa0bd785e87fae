/*
 * Drives the story search screen through Robolectric. The test opens the story browser, taps its
 * search button and launches the search screen from the intent that tap asked for. It then checks
 * how a query switches the screen between the recommendation list, the result list and the empty
 * view. Each submitted query is followed by idling the main looper before results are read. A
 * hit's tap is checked for the extras of the story screen it starts.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassificationSearchActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void searchShowsMatchingStoriesInPlaceOfTheRecommendations() {
        // the browser's search button
        ClassificationStoryActivity browser = DailyStorySupport.launch(ClassificationStoryActivity.class,
                DailyStorySupport.intent(ClassificationStoryActivity.class));
        browser.findViewById(R.id.alphabetButton).performClick();
        // started() returns the intent the browser's click asked for, so the search screen is
        // built exactly as the app would start it.
        ClassificationSearchActivity a = DailyStorySupport.launch(ClassificationSearchActivity.class,
                DailyStorySupport.started(ClassificationSearchActivity.class));
        assertEquals(View.VISIBLE, a.recommendRecycler.getVisibility());
        assertEquals(View.GONE, a.chapterRecycler.getVisibility());

        // Matching ignores case: "BUSH" here and "bush" later both find the single story The
        // Burning Bush.
        a.searchView.setQuery("BUSH", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.recommendRecycler.getVisibility());
        assertEquals(1, a.chapterAdapter.getItemCount());
        View hit = a.chapterRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Burning Bush", ((TextView) hit.findViewById(R.id.group_name_text)).getText().toString());

        a.searchView.setQuery("no such story", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        // Clearing the query without submitting restores the recommendations and hides the empty
        // view. The checks run at once, with no looper idle in between.
        a.searchView.setQuery("", false);
        assertEquals(View.VISIBLE, a.recommendRecycler.getVisibility());
        assertEquals(View.GONE, a.emptyView.getVisibility());

        a.searchView.setQuery("bush", true);
        shadowOf(Looper.getMainLooper()).idle();
        a.chapterRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_view).performClick();
        Intent story = DailyStorySupport.started(ClassificationStoryContentActivity.class);
        // The hit belongs to topic 1, the same topic the character browser test reaches by picking
        // the second character.
        assertEquals(1, story.getIntExtra("CUR_STORY_TOPIC", -1));
        assertEquals("Value_Enter_From_Classification_Search", story.getStringExtra("EVENT_FROM"));
    }
}
