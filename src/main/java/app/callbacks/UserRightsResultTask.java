/*
 * Handles the result of a user rights submission on the UI thread, chosen by mode. Mode 0 shows
 * the submit success toast and finishes UserRightsActivity. Any other mode shows the request
 * failed toast and sets canSubmit back to true, so the form can be sent again.
 */
package app.callbacks;

import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.UserRightsActivity;

public final class UserRightsResultTask implements Runnable {
    public final int mode;

    public UserRightsResultTask(UserRightsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final UserRightsActivity activity;

    @Override
    public final void run() {
        UserRightsActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = UserRightsActivity.NO_INDEX;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_success), 0).show();
                activity.finish();
                return;
            }
            default: {
                int i2 = UserRightsActivity.NO_INDEX;
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_request_failed), 0).show();
                // canSubmit is turned back on only on failure, because on success the activity
                // closes.
                activity.canSubmit = true;
                return;
            }
        }
    }
}
