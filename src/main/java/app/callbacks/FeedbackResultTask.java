/*
 * Handles the result of a feedback submission on the UI thread, chosen by mode: mode 0 shows the
 * submit success toast and closes FeedbackActivity, and any other mode shows the request failed
 * toast and keeps the screen open.
 */
package app.callbacks;

import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.FeedbackActivity;

public final class FeedbackResultTask implements Runnable {
    public final int mode;

    public FeedbackResultTask(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final FeedbackActivity activity;

    @Override
    public final void run() {
        FeedbackActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = FeedbackActivity.DEFAULT_INDEX;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_success), 0).show();
                activity.finish();
                return;
            }
            default: {
                int i2 = FeedbackActivity.DEFAULT_INDEX;
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_request_failed), 0).show();
                // canSubmit is turned back on only on failure, so the user can send the same
                // feedback again; on success the activity finishes instead.
                activity.canSubmit = true;
                return;
            }
        }
    }
}
