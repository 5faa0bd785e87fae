/*
 * Exercises the prayer editor. A new prayer written after arriving from a notification is stored
 * with the mood picked in the mood panel. Reopening that prayer by id changes its text in place,
 * without adding a second prayer or touching its mood. save() also seeds stored prayers for the
 * collection screen test, and it reads them back through ActionHandler.getAllPrayers.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.dispatch3.ActionHandler;

import com.code.bibleproject.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prayer.Prayer;

@RunWith(RobolectricTestRunner.class)
public class MyPrayersActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    /** Writes a prayer with a mood the way the screen does and returns the saved list. */
    static ArrayList<Prayer> save(String text, int mood) {
        // Entering with mood id 4 from a notification opens the mood panel with that mood
        // preselected. The click then picks the mood at index mood instead, and the clear control
        // closes the panel.
        MyPrayersActivity a = PlanPrayerSupport.launch(MyPrayersActivity.class, PlanPrayerSupport.intent(MyPrayersActivity.class)
                .putExtra("MY_PRAYER_CUR_MOOD_ID", 4).putExtra("Key_Enter_From", "Value_Enter_From_Notification").putExtra("nt_t", 1));
        assertEquals(View.VISIBLE, a.moodPanel.getVisibility());
        assertEquals(4, a.selectedMoodId);
        a.moodViews[mood].performClick();
        a.findViewById(R.id.mood_panel_clear).performClick();
        assertEquals(View.INVISIBLE, a.moodPanel.getVisibility());
        a.prayerInput.setText(text);
        // Saving moves on to the free prayer screen, tagged as coming from My Prayer rather than
        // from the notification the editor was opened with.
        a.saveButton.performClick();
        assertEquals("Value_Enter_From_My_Prayer",
                PlanPrayerSupport.started(FreePrayerActivity.class).getStringExtra("Key_Enter_From"));
        return new ActionHandler(a).getAllPrayers();
    }

    @Test
    public void newPrayerIsSavedWithTheChosenMood() {
        ArrayList<Prayer> all = save("Lord, give me rest", 2);
        assertEquals(1, all.size());
        assertEquals("Lord, give me rest", all.get(0).prayer);
        assertEquals(2, all.get(0).moodId);
    }

    @Test
    public void editingKeepsThePrayerAndChangesItsText() {
        int id = save("First words", 1).get(0).id;
        // Passing MY_PRAYER_ENTITY_ID opens the editor on the stored prayer. Entered from the
        // prayers list, the mood panel stays hidden.
        MyPrayersActivity edit = PlanPrayerSupport.launch(MyPrayersActivity.class, PlanPrayerSupport.intent(MyPrayersActivity.class)
                .putExtra("MY_PRAYER_ENTITY_ID", id).putExtra("Key_Enter_From", "Value_Enter_From_MN_Prayers_List"));
        assertEquals("First words", edit.prayerInput.getText().toString());
        assertEquals(View.INVISIBLE, edit.moodPanel.getVisibility());
        edit.prayerInput.setText("Second words");
        edit.saveButton.performClick();
        ArrayList<Prayer> all = new ActionHandler(edit).getAllPrayers();
        // A size of 1 and a moodId still at 1 show that the save updated the existing prayer
        // rather than inserting a new one.
        assertEquals(1, all.size());
        assertEquals("Second words", all.get(0).prayer);
        assertEquals(1, all.get(0).moodId);
    }
}
