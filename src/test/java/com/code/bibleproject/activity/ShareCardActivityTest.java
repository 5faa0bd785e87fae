/*
 * Starts the share card from a plain activity with the arguments the devotion screen passes, then
 * builds the card from the intent that call produced. It checks the shown date, text and
 * reference, and that the share button opens the system chooser offering an image.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {
    @Test public void devotionCardIsShared() {
        Activity devotion = Robolectric.buildActivity(Activity.class).setup().get();
        // The year, month and day arguments come back as the card's date text in month/day/year
        // order, with two-digit month and day, as the first assertion expects.
        ShareCardActivity.launch(devotion, 2027, 1, 5, "Psalms 23:1", "The Lord is my shepherd", "", 0,
                "Value_Enter_From_DAILY_DEVOTION");
        Intent launched = shadowOf(devotion).getNextStartedActivity();
        ShareCardActivity a = Robolectric.buildActivity(ShareCardActivity.class, launched).setup().get();
        // Runs tasks the activity posted to the main looper, so views filled by those tasks are
        // set before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("01/05/2027", a.dateText.getText().toString());
        assertEquals("The Lord is my shepherd", a.contentText.getText().toString());
        assertEquals("Psalms 23:1", a.referenceText.getText().toString());
        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
