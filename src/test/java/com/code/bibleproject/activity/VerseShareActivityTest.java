/*
 * Opens the verse-share screen with the intent a recommended-verse notification carries and checks
 * the verse text and reference shown. Sharing is expected to start the result page and finish this
 * screen. A verse number past the end of the chapter falls back to book 1, chapter 1, verse 1.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.code.bibleproject.bible.ModelBible;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VerseShareActivityTest {
    /** The intent of the recommended-verse notification (10008). */
    static Intent fromNotification(int book, int chapter, int verse) {
        // The entry point and "nt_t" = 1 go in as extras, and book, chapter and verse go in as int
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), VerseShareActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification").putExtra("nt_t", 1)
                .putExtra("RECOMMEND_BOOK", book).putExtra("RECOMMEND_CHAPTER", chapter).putExtra("RECOMMEND_VERSE", verse);
    }

    @Test public void recommendedVerseThenResultPage() {
        VerseShareActivity a = Robolectric.buildActivity(VerseShareActivity.class, fromNotification(43, 3, 16)).setup().get();
        ShadowLooper.idleMainLooper();
        // Expected values come from ModelBible itself, so the test follows the bundled text rather
        // than a fixed string.
        assertEquals(ModelBible.getVerseValue(43, 3, 16), a.verseTextView.getText().toString());
        // The reference is the book name, a space, then chapter:verse; book 43, chapter 3, verse
        // 16 gives the name followed by " 3:16".
        assertEquals(ModelBible.getBookName(43) + " 3:16", a.referenceTextView.getText().toString());
        a.shareView.performClick();
        // getNextStartedActivity takes the recorded start intent off the shadow's queue; null
        // would mean sharing started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Verse_Share", next.getStringExtra("Key_Enter_From"));
        assertTrue(a.isFinishing());
    }

    @Test public void unknownVerseFallsBackToTheFirstVerse() {
        // Chapter 3 has no verse 999, so the screen shows Genesis-style book 1, chapter 1, verse 1
        // instead of failing.
        VerseShareActivity a = Robolectric.buildActivity(VerseShareActivity.class, fromNotification(43, 3, 999)).setup().get();
        assertEquals(ModelBible.getVerseValue(1, 1, 1), a.verseTextView.getText().toString());
        assertEquals(ModelBible.getBookName(1) + " 1:1", a.referenceTextView.getText().toString());
    }
}
