/*
 * Click listener that starts the intent it was built with and then finishes NotificationActivity.
 * The mode 0 branch and the default branch do the same thing, so the mode value does not change
 * what a click does.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.NotificationActivity;

public final class NotificationIntentListener implements View.OnClickListener {
    public final int mode;

    public NotificationIntentListener(NotificationActivity notificationActivity, Intent intent, int i) {
        this.mode = i;
        this.activity = notificationActivity;
        // The intent is fixed when the listener is built, so different listeners on the same
        // activity can open different targets.
        this.intent = intent;
    }

    public final NotificationActivity activity;
    public final Intent intent;

    @Override
    public final void onClick(View view) {
        Intent intent = this.intent;
        NotificationActivity notificationActivity = this.activity;
        switch (mode) {
            case 0: {
                int i = NotificationActivity.DEFAULT_POSITION;
                // Starting comes before finish, so the new screen is launched while this activity
                // still exists.
                notificationActivity.startActivity(intent);
                notificationActivity.finish();
                return;
            }
            default: {
                int i2 = NotificationActivity.DEFAULT_POSITION;
                notificationActivity.startActivity(intent);
                notificationActivity.finish();
                return;
            }
        }
    }
}
