/*
 * Drives the user-rights form through its submit button with three outcomes: a reachable backend,
 * an unreachable one, and an empty email. Tests that need a backend swap
 * AnalyticsTracker.backendOrigin and put it back in finally, so later tests see the original
 * origin. setUp clears PrefUtil.files so the limited-tracking flag from an earlier test is gone.
 * Because the request completes after the click, SettingsBackend.idleUntil is given the condition
 * that marks its end before the result is asserted.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.storage2.PrefUtil;
import network.AnalyticsTracker;

/** The user-rights request: the email goes to the backend and limited ad tracking turns on. */
@RunWith(RobolectricTestRunner.class)
public class UserRightsActivityTest {

    @Before
    public void setUp() {
        PrefUtil.files.clear();
    }

    /**
     * Builds a fresh activity, types the email and clicks submit; the activity is returned while
     * the request may still be in flight.
     */
    private static UserRightsActivity submit(String email) {
        UserRightsActivity activity = Robolectric.buildActivity(UserRightsActivity.class).setup().get();
        activity.inputField.setText(email);
        activity.findViewById(R.id.submit_btn).performClick();
        return activity;
    }

    private static boolean limitedTracking(UserRightsActivity activity) {
        // Reads "k_req_lmt" from "f_r_a_p_a_p", with false as the default when it was never
        // written; the cast needs a Boolean stored there.
        return (Boolean) PrefUtil.getValue(activity, "f_r_a_p_a_p", "k_req_lmt", Boolean.FALSE);
    }

    @Test
    public void requestIsSentAndLimitedAdTrackingTurnsOn() throws Exception {
        String saved = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        try {
            UserRightsActivity activity = submit("rights@example.com");
            // The activity finishes only after a successful request, so isFinishing is the
            // condition waited on.
            SettingsBackend.idleUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
            // the stand-in recorded it in target/
            List<String> sent = StandInBackend.recorded("/req/rights");
            // Only the latest recorded body is checked, so requests left by earlier tests don't
            // matter; the email must appear under "k_c" with exactly this spacing.
            assertTrue(sent.toString(), sent.get(sent.size() - 1).contains("\"k_c\": \"rights@example.com\""));
            assertTrue(limitedTracking(activity));
        } finally {
            AnalyticsTracker.backendOrigin = saved;
        }
    }

    @Test
    public void failedRequestKeepsTheFormOpenForAnotherTry() throws Exception {
        String saved = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = SettingsBackend.deadOrigin();
        try {
            UserRightsActivity activity = submit("reader@example.com");
            // While the request is out, another tap sends nothing.
            activity.findViewById(R.id.submit_btn).performClick();
            // The second tap is refused with the frequency message instead of starting another
            // request.
            assertEquals(activity.getString(R.string.request_usr_rights_frequency), ShadowToast.getTextOfLatestToast());
            // canSubmit turns true again only once the failed request has come back, which is what
            // is waited on.
            SettingsBackend.idleUntil(() -> activity.canSubmit);
            assertTrue(activity.canSubmit);
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(R.string.submit_request_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            AnalyticsTracker.backendOrigin = saved;
        }
    }

    @Test
    public void emptyEmailSendsNothing() {
        // An empty email is turned away before any request is made, so canSubmit stays true, no
        // flag is written, and the hint is shown as a toast.
        UserRightsActivity activity = submit("");
        assertTrue(activity.canSubmit);
        assertFalse(limitedTracking(activity));
        assertEquals(activity.getString(R.string.request_user_rights_email_hint), ShadowToast.getTextOfLatestToast());
    }
}
