/*
 * Opens the story overview for module 1002 and checks that it lists four topics, that the first
 * two rows show their topic names, and that tapping the second row starts the reader with topic 2
 * and the overview named as where it was entered from.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryOverviewActivityTest {

    @Before
    public void setUp() {
        // Called before each test so the story support starts from its reset state.
        DailyStorySupport.reset();
    }

    @Test
    public void overviewListsTheModulesTopicsAndOpensOne() {
        // the Today tab's "About the Bible" shortcut
        Intent intent = DailyStorySupport.intent(StoryOverviewActivity.class).putExtra("MODULE_ID", 1002);
        StoryOverviewActivity a = DailyStorySupport.launch(StoryOverviewActivity.class, intent);
        RecyclerView topics = a.findViewById(R.id.story_topic_rv);
        assertEquals(4, topics.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        // Only the first two rows are read; findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out.
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) topics.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.str_story_over_view_adapter)).getText().toString());
        }
        assertEquals(Arrays.asList("Introduction to the Bible", "Old and New Testaments"), names);

        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent story = DailyStorySupport.started(StoryActivity.class);
        // The row at position 1 opens topic 2, so a topic's number differs from its row position.
        assertEquals(2, story.getIntExtra("CUR_STORY_TOPIC", -1));
        // EVENT_FROM tells the reader it was opened from the overview.
        assertEquals("Value_Enter_From_Story_OverView", story.getStringExtra("EVENT_FROM"));
    }
}
