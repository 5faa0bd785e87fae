/*
 * Checks the character story browser. On launch it shows four banner dots and the first
 * character's two stories. Tapping the second character replaces the list, and tapping a story
 * starts the content screen with its topic, group and entry source.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ClassificationPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassificationStoryActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void browserFiltersStoriesByCharacterAndOpensOne() {
        // the Today tab's "Bible stories" shortcut
        ClassificationStoryActivity a = DailyStorySupport.launch(ClassificationStoryActivity.class,
                DailyStorySupport.intent(ClassificationStoryActivity.class));
        // the banner of four stories, one dot each
        assertEquals(4, a.indicatorLayout.getChildCount());
        // the first character is chosen at first: Noah's two stories
        assertEquals(2, a.chapterAdapter.getItemCount());
        // chapters holds the adapter's items as ClassificationPojo, so the first title can be read
        // without a bound view.
        assertEquals("Noah Builds the Ark", ((ClassificationPojo) a.chapters.get(0)).getGroupName());

        // Position 1 of topicRecycler is the second character; its list is expected to begin with
        // The Burning Bush.
        a.topicRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.acti_classification_story_character_click).performClick();
        // The empty hint is checked before the looper is idled, so it must already be hidden right
        // after the click.
        assertEquals(View.GONE, a.emptyHintView.getVisibility());
        // Idled so the chapter recycler lays out its new items before a view holder is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        View first = a.chapterRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Burning Bush", ((TextView) first.findViewById(R.id.group_name_text)).getText().toString());

        first.findViewById(R.id.click_view).performClick();
        Intent story = DailyStorySupport.started(ClassificationStoryContentActivity.class);
        assertEquals(1, story.getIntExtra("CUR_STORY_TOPIC", -1));
        // Group 0 is the first row of topic 1's list, the story that was tapped.
        assertEquals(0, story.getIntExtra("CUR_STORY_GROUP", -1));
        assertEquals("Value_Enter_From_Classification_Character", story.getStringExtra("EVENT_FROM"));
    }
}
