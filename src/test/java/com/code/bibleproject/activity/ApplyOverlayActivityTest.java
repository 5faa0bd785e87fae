/*
 * Drives the overlay-permission pages through Robolectric. It covers ApplyOverlayActivity's
 * learn-more link, its settings button, the guide page that follows and, once ShadowSettings
 * reports the permission, the move to MainActivity. It also checks the card, information and guide
 * pages' close buttons. Each getNextStartedActivity call takes one intent off the shadow's queue,
 * so the reads must follow the order the pages start things.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.code.bibleproject.LooperWait;
import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ApplyOverlayActivityTest {

    @After
    public void tearDown() {
        // Turning the overlay grant back off means a grant made in one test does not carry into
        // the next.
        ShadowSettings.setCanDrawOverlays(false);
        PrefUtil.files.clear();
    }

    private static void clickLearnMore(android.app.Activity page) {
        TextView link = page.findViewById(R.id.tv_learn_more);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        // The link is a span inside the text, so calling the first ClickableSpan's onClick does
        // what a tap on it would.
        spans[0].onClick(link);
    }

    @Test
    public void grantInTheSettingsLeadsToTheMainScreen() {
        ShadowSettings.setCanDrawOverlays(false);
        ApplyOverlayActivity page = Robolectric.buildActivity(ApplyOverlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyOverlayActivity.class)).setup().get();
        clickLearnMore(page);
        assertEquals(AdditionalInformationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.btn_go_settings).performClick();
        // The settings screen is started for a result, so it is read from the for-result queue.
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + page.getPackageName(), settings.intent.getDataString());
        // The same settings intent also sits on the plain started queue; taking it off here makes
        // the next intent read the guide page.
        shadowOf(page).getNextStartedActivity();
        // The how-to page follows on top of the settings screen.
        assertTrue(LooperWait.until(() -> shadowOf(page).peekNextStartedActivity() != null, 3000));
        assertEquals(ApplyOverlayGuideActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The user switches the permission on: the page notices, opens the main screen and closes.
        ShadowSettings.setCanDrawOverlays(true);
        // isFinishing turning true marks that the page saw the grant; the test waits at most 3
        // seconds for it.
        assertTrue(LooperWait.until(page::isFinishing, 3000));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // The card variant: its link opens the information page (back closes it), skip closes the card; the how-to page closes.
    @Test
    public void cardAndGuidePages() {
        ApplyOverlayCardActivity card = Robolectric.buildActivity(ApplyOverlayCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyOverlayCardActivity.class)).setup().get();
        clickLearnMore(card);
        Intent info = shadowOf(card).getNextStartedActivity();
        assertEquals(AdditionalInformationActivity.class.getName(), info.getComponent().getClassName());
        // Building the information page from the card's own intent gives it the extras the card
        // sent.
        AdditionalInformationActivity page = Robolectric.buildActivity(AdditionalInformationActivity.class, info).setup().get();
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
        card.findViewById(R.id.btn_skip).performClick();
        assertTrue(card.isFinishing());

        // The guide page is built without an explicit intent here.
        ApplyOverlayGuideActivity guide = Robolectric.buildActivity(ApplyOverlayGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_close).performClick();
        assertTrue(guide.isFinishing());
    }
}
