/*
 * Checks the rate screen's star picker and what submit does with the chosen rating. Five stars try
 * the in-app review, which ends at once under Robolectric, so the store details page opens and the
 * submitted flag is stored. Fewer stars start FeedbackActivity tagged as entered from the rate
 * screen. Preference files are cleared before each test so the submitted flag always starts
 * absent.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage2.PrefUtil;

/** The rate prompt: five stars go to the store review, fewer to the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

    @Before
    public void setUp() {
        PrefUtil.files.clear();
    }

    @Test
    public void fiveStarsOpenTheStorePageAndRecordTheRating() {
        // MainActivity.showRatePrompt starts the screen with a plain intent.
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        activity.findViewById(R.id.starFive).performClick();
        activity.findViewById(R.id.submitButton).performClick();
        // The review flow ends at once without showing anything, so the store page opens instead.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName()
                + "&referrer=utm_source%3Dmain%26utm_medium%3Drate", next.getDataString());
        assertTrue(activity.isFinishing());
        // The default false makes the assertion fail if the key was never written.
        assertTrue((Boolean) PrefUtil.getValue(activity, "FILE_NAME_RATE", "KEY_NAME_RATE_IS_SUBMITTED", false));
    }

    @Test
    public void fewerStarsOpenFeedback() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        activity.findViewById(R.id.starThree).performClick();
        activity.findViewById(R.id.submitButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Rate", next.getStringExtra("Key_Enter_From"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starsUpToTheRatingAreFilled() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        activity.findViewById(R.id.starThree).performClick();
        // Records which drawable each star was inflated from. A three-star tap should give yellow,
        // yellow, yellow, border, border, and comparing through Arrays.toString gives a readable
        // failure message.
        int[] shown = new int[5];
        for (int i = 0; i < 5; i++) {
            shown[i] = shadowOf(activity.starViews[i].getDrawable()).getCreatedFromResId();
        }
        int yellow = R.drawable.vector_star_yellow, border = R.drawable.vector_star_border;
        assertEquals(java.util.Arrays.toString(new int[]{yellow, yellow, yellow, border, border}), java.util.Arrays.toString(shown));
    }
}
