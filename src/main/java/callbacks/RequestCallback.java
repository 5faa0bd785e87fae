/*
 * Acts as both the success and the failure callback of one request. Each result is moved onto the
 * UI thread, so the screen is updated there whatever thread answers.
 */
package callbacks;

import com.code.bibleproject.activity.UserRightsActivity;

import app.callbacks.UserRightsResultTask;
import net.FailCallback;
import net.ResponseCallback;

/**
 * Answer of the user-rights request: the result is shown on the screen's UI thread (mode 0
 * success, mode 1 failure).
 */
public final class RequestCallback implements ResponseCallback, FailCallback {
    public final UserRightsActivity activity;

    public RequestCallback(UserRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // The body is not read; only whether the request succeeded reaches the screen.
        activity.runOnUiThread(new UserRightsResultTask(activity, 0));
    }

    @Override
    public void onFail() {
        activity.runOnUiThread(new UserRightsResultTask(activity, 1));
    }
}
