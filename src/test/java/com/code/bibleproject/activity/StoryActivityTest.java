/*
 * Opens the story reader at the first chapter of topic 0, then follows its next button and checks
 * that it marks the chapter finished and starts itself again at the next chapter. It then resumes
 * the topic as a Today card would, checks the last chapter's button and its toast, and checks that
 * back leads to the main screen's Today tab.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.story.ModelStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    @Before
    public void setUp() {
        // Called before each test so story progress from earlier tests does not change which
        // chapter opens.
        DailyStorySupport.reset();
    }

    @Test
    public void readerShowsTheChapterStepsToTheNextAndResumesThere() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Topic, group and chapter indexes 0, 0, 0 show as "Part 1" and the first chapter of the
        // topic.
        StoryActivity.launchChapter(caller, 0, 0, 0);
        StoryActivity a = DailyStorySupport.launch(StoryActivity.class, DailyStorySupport.started(StoryActivity.class));
        assertEquals("Part 1", a.partText.getText().toString());
        assertEquals("Born in Bethlehem", a.chapterNameText.getText().toString());
        assertEquals(2, a.chapterList.getAdapter().getCount());
        assertEquals(a.getString(R.string.next_chapter), a.nextButton.getText().toString());

        // Next records the current chapter as finished, starts a new reader at chapter index 1 and
        // finishes this one.
        a.nextButton.performClick();
        assertTrue(ModelStory.checkStoryChapterFinished(0, 0, 0));
        Intent next = DailyStorySupport.started(StoryActivity.class);
        assertEquals(1, next.getIntExtra("CUR_STORY_CHAPTER", -1));
        assertTrue(a.isFinishing());

        // a Today card resumes the topic where the reader left it: its last chapter
        StoryActivity.launchFromEvent(caller, 0, "Value_Enter_From_Today");
        StoryActivity resumed = DailyStorySupport.launch(StoryActivity.class, DailyStorySupport.started(StoryActivity.class));
        assertEquals("The Shepherds", resumed.chapterNameText.getText().toString());
        // On the last chapter the button reads see-all-stories; here, with that chapter not yet
        // recorded as finished, pressing it shows the almost-there toast and starts nothing.
        assertEquals(resumed.getString(R.string.see_all_stories), resumed.nextButton.getText().toString());
        resumed.nextButton.performClick();
        assertEquals(resumed.getString(R.string.you_are_almost_there), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // back always lands on the Today tab
        resumed.onBackPressed();
        // Pager position 0 is the Today tab; the -1 default shows the extra was actually set.
        assertEquals(0, DailyStorySupport.started(MainActivity.class).getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
    }
}
