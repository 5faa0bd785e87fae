/*
 * Exercises the story content screen, opened through its static launch helper for topic 0, group
 * 0. The title and verse rows come from that story, and a verse row starts the main reader. The
 * next-story button starts the same screen for the following group and records that group as last
 * read.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.classification_story.ModelClassificationStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassificationStoryContentActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void storyShowsItsVersesOpensOneInTheReaderAndGoesOn() {
        // a Today story card
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch() only asks for a start; the requested intent is then handed to Robolectric to
        // build the screen.
        ClassificationStoryContentActivity.launch(caller, 0, 0, "Value_Enter_From_Today");
        ClassificationStoryContentActivity a = DailyStorySupport.launch(ClassificationStoryContentActivity.class,
                DailyStorySupport.started(ClassificationStoryContentActivity.class));
        assertEquals("Noah Builds the Ark", a.titleView.getText().toString());
        // "6:13-14" and "6:22": the range gives a row a verse
        assertEquals(3, a.verseList.getAdapter().getCount());
        TextView verse = a.verseList.getChildAt(0).findViewById(R.id.tvVerseRef);
        // The message argument prints the actual reference if the prefix check fails.
        assertTrue(verse.getText().toString(), verse.getText().toString().startsWith("Genesis 6:13-"));
        assertEquals(a.getString(R.string.next_story), a.nextButton.getText().toString());

        verse.performClick();
        Intent reader = DailyStorySupport.started(MainActivity.class);
        // A verse tap opens MainActivity on pager position 1.
        assertEquals(1, reader.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));

        a.nextButton.performClick();
        Intent next = DailyStorySupport.started(ClassificationStoryContentActivity.class);
        assertEquals(0, next.getIntExtra("CUR_STORY_TOPIC", -1));
        assertEquals(1, next.getIntExtra("CUR_STORY_GROUP", -1));
        assertEquals("Value_Enter_From_Classification_Next_Story", next.getStringExtra("EVENT_FROM"));
        // Index 1 of the last-read record equals 1, the next group, once the button has been
        // tapped.
        assertEquals(1, ModelClassificationStory.getLastReadStoryMsg()[1]);
    }
}
