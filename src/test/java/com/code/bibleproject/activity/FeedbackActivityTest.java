/*
 * Exercises FeedbackActivity's submit path: submit() launches the form with the More-tab entry
 * extra, fills both inputs and clicks submit. The send tests point the static
 * AnalyticsTracker.backendOrigin at StandInBackend or at SettingsBackend.deadOrigin(), and restore
 * it in finally so later tests see the old origin. After a failed send, canSubmit becomes true
 * again. It also stays true when validation rejects the input, which is how the last test tells
 * that nothing was sent.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import network.AnalyticsTracker;

/** The feedback form: a valid email and a text are sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Returns right after the click. Any network work is still pending, so callers wait with
     * SettingsBackend.idleUntil.
     */
    private static FeedbackActivity submit(String email, String content) {
        // The More tab's feedback row names itself as the entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Me");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        activity.emailInput.setText(email);
        activity.contentInput.setText(content);
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    @Test
    public void feedbackIsSentAndTheFormCloses() throws Exception {
        String saved = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        try {
            FeedbackActivity activity = submit("reader@example.com", "Please add more plans");
            // The send completes asynchronously, so the looper is run until the activity starts
            // finishing.
            SettingsBackend.idleUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
            // the stand-in recorded it in target/
            List<String> sent = StandInBackend.recorded("/req/feedback");
            String body = sent.get(sent.size() - 1);
            assertTrue(body, body.contains("\"k_e\": \"reader@example.com\"") && body.contains("\"k_c\": \"Please add more plans\""));
        } finally {
            AnalyticsTracker.backendOrigin = saved;
        }
    }

    @Test
    public void failedSendKeepsTheFormOpenForAnotherTry() throws Exception {
        String saved = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = SettingsBackend.deadOrigin();
        try {
            FeedbackActivity activity = submit("reader@example.com", "Please add more plans");
            // With an unreachable origin the request fails, canSubmit turns back on, and the form
            // stays open showing the failure toast.
            SettingsBackend.idleUntil(() -> activity.canSubmit);
            assertTrue(activity.canSubmit);
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(R.string.submit_request_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            AnalyticsTracker.backendOrigin = saved;
        }
    }

    @Test
    public void invalidEmailOrEmptyTextSendsNothing() {
        // "reader@example" is rejected as an email. The second address, with capitals, a dot and a
        // plus tag, is accepted, so only its empty text blocks the send. That is why the latest
        // toast is the resource string compared below.
        FeedbackActivity badEmail = submit("reader@example", "Please add more plans");
        assertTrue(badEmail.canSubmit);
        FeedbackActivity noText = submit("Reader.Name+x@Example.org", "");
        assertTrue(noText.canSubmit);
        assertEquals(noText.getString(2131886526), ShadowToast.getTextOfLatestToast());
    }
}
