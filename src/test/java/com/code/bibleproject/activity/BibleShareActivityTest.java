/*
 * Robolectric tests of BibleShareActivity, the screen that turns one verse into a picture card.
 * Every test starts it from fromPopup's extras and clicks the card's controls directly. The
 * results are read from Robolectric shadows: the chooser that Share starts, the media-store row
 * that Save inserts, the picker result that sets the background, and where Save and Share land on
 * a short screen.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import com.code.bibleproject.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BibleShareActivityTest {
    /** The intent the verse popup's share action builds. */
    static Intent fromPopup() {
        // Every test uses this intent, so the texts expected below are these extras. MONTH 3 and
        // DAY 7 are expected back zero-padded as 03 and 07, month first, with the MONTH value
        // shown unchanged.
        return new Intent(RuntimeEnvironment.getApplication(), BibleShareActivity.class)
                .putExtra("YEAR", 2027).putExtra("MONTH", 3).putExtra("DAY", 7)
                .putExtra("BOOK_CHAPTER_VERSE", "John 3:16").putExtra("VERSE_CONTENT", "For God so loved the world");
    }

    @Test public void versePictureIsShared() throws Exception {
        BibleShareActivity a = Robolectric.buildActivity(BibleShareActivity.class, fromPopup()).setup().get();
        // Runs whatever is queued on the main looper, so work posted while the activity starts is
        // done before the views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("03/07/2027", a.dateText.getText().toString());
        assertEquals("For God so loved the world", a.verseText.getText().toString());
        assertEquals("John 3:16", a.referenceText.getText().toString());
        a.shareLayout.performClick();
        // The click only records the started intent in the shadow; the share itself is the intent
        // wrapped in the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
    }

    // Save puts the card into the gallery as the JPEG it writes
    @Test public void savedPictureIsAJpegInTheGallery() {
        BibleShareActivity a = Robolectric.buildActivity(BibleShareActivity.class, fromPopup()).setup().get();
        a.saveLayout.performClick();
        // Reads the first insert made through the content resolver; if Save inserts nothing,
        // get(0) throws and the test fails.
        android.content.ContentValues saved = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE));
    }

    @Test public void chosenBackgroundComesBackFromTheChooser() {
        BibleShareActivity a = Robolectric.buildActivity(BibleShareActivity.class, fromPopup()).setup().get();
        a.chooseButton.performClick();
        // Idling lets the dialog that Choose opens be showing before its confirm button is looked
        // up.
        ShadowLooper.idleMainLooper();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.listSheetDateConfirmBtn)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2003, pick.requestCode);
        assertEquals(ImageChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0, pick.intent.getIntExtra("SELECTNUM", -1));
        assertEquals(2027, pick.intent.getIntExtra("YEAR", 0));
        // the chooser answers with the third bundled picture
        Intent result = new Intent().putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", 2);
        // Delivers RESULT_OK for the recorded request; picture index 2 is expected to map to
        // img_choose_img_2.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Drawable expected = a.getDrawable(R.drawable.img_choose_img_2);
        // Two loads of one resource are different objects, so the drawables are compared by the
        // resource id they were created from.
        assertEquals(shadowOf(expected).getCreatedFromResId(), shadowOf(a.backgroundImage.getDrawable()).getCreatedFromResId());
    }

    // on a short screen the card shrinks so that Save and Share stay on it
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h560dp")
    @Test public void saveAndShareStayOnAShortScreen() {
        // visible() attaches the window, so views get real sizes and positions; without it the
        // heights read below would be zero.
        BibleShareActivity a = Robolectric.buildActivity(BibleShareActivity.class, fromPopup()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        int screen = a.getWindow().getDecorView().getHeight();
        for (android.view.View button : new android.view.View[]{a.saveLayout, a.shareLayout}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // getLocationInWindow already includes the card's scaling, but getHeight does not, so
            // the height is multiplied by scaleY before the bottom is compared with the window
            // height.
            assertTrue(at[1] + button.getHeight() * a.contentLayout.getScaleY() <= screen);
        }
    }
}
