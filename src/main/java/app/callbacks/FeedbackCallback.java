/*
 * Receives the outcome of a feedback request and moves it to the main thread. Success posts a
 * FeedbackResultTask in mode 0 and failure posts one in mode 1, so the toast, finish and canSubmit
 * changes always run on the UI thread, whatever thread reports the result.
 */
package app.callbacks;

import com.code.bibleproject.activity.FeedbackActivity;

import net.FailCallback;
import net.ResponseCallback;

public final class FeedbackCallback implements ResponseCallback, FailCallback {
    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public final FeedbackActivity activity;

    @Override
    public void onFail() {
        int i = FeedbackActivity.DEFAULT_INDEX;
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.getClass();
        feedbackActivity.runOnUiThread(new FeedbackResultTask(feedbackActivity, 1));
    }

    @Override
    public void onSuccess(String str) {
        int i = FeedbackActivity.DEFAULT_INDEX;
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.getClass();
        feedbackActivity.runOnUiThread(new FeedbackResultTask(feedbackActivity, 0));
    }
}
