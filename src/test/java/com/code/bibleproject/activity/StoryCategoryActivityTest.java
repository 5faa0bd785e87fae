/*
 * Records the first chapter of topic 5 as read, opens the reader on that topic's second group and,
 * from its chapters button, opens the category screen. It checks each group header's progress and
 * indicator, that only the last-read group's chapter is listed under it, and that the chapter's
 * button starts the reader at that chapter's topic, group and chapter indexes.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.story.ModelStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryCategoryActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void chapterListShowsEachGroupsProgressAndOpensAChapter() {
        // Topic 5, group 0, chapter 0 is recorded as read first, which is why the first group
        // shows 1/1 below.
        ModelStory.recordStoryFinished(5, 0, 0);
        // the reader's "chapters" button on a story of the two-group holiday topic
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening the reader at group 1 makes it the last-read group, the one whose chapter is
        // listed on the category screen.
        StoryActivity.launchChapter(caller, 5, 1, 0);
        StoryActivity reader = DailyStorySupport.launch(StoryActivity.class, DailyStorySupport.started(StoryActivity.class));
        reader.findViewById(R.id.category_bt).performClick();
        StoryCategoryActivity a = DailyStorySupport.launch(StoryCategoryActivity.class, DailyStorySupport.started(StoryCategoryActivity.class));

        // The grouped list is shown and the flat chapter list is hidden.
        assertEquals(View.VISIBLE, a.groupListView.getVisibility());
        assertEquals(View.GONE, a.chapterListView.getVisibility());
        // group headers and, under the last-read group (Easter), its chapter
        View christmas = a.groupListView.getChildAt(0);
        assertEquals("Christmas", ((TextView) christmas.findViewById(R.id.preface_tv)).getText().toString());
        // Progress reads finished over total chapters in the group: 1/1 here after the record
        // above, 0/1 for the second group.
        assertEquals("1/1", ((TextView) christmas.findViewById(R.id.progress)).getText().toString());
        // The indicator is visible on the group at 1/1 and gone on the group at 0/1.
        assertEquals(View.VISIBLE, christmas.findViewById(R.id.img_story_expandable_list_adapter).getVisibility());
        View easter = a.groupListView.getChildAt(1);
        assertEquals("0/1", ((TextView) easter.findViewById(R.id.progress)).getText().toString());
        assertEquals(View.GONE, easter.findViewById(R.id.img_story_expandable_list_adapter).getVisibility());
        // Position 2 is the chapter row, placed after both group headers because it belongs to the
        // last group.
        View chapter = a.groupListView.getChildAt(2);
        assertEquals("He Is Risen", ((TextView) chapter.findViewById(R.id.child_tv)).getText().toString());

        // Tapping the row's story_group_more view starts the reader with that chapter's topic,
        // group and chapter indexes.
        chapter.findViewById(R.id.story_group_more).performClick();
        Intent story = DailyStorySupport.started(StoryActivity.class);
        assertEquals(5, story.getIntExtra("CUR_STORY_TOPIC", -1));
        assertEquals(1, story.getIntExtra("CUR_STORY_GROUP", -1));
        assertEquals(0, story.getIntExtra("CUR_STORY_CHAPTER", -1));
    }
}
