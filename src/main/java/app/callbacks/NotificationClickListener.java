/*
 * Handles clicks on NotificationActivity buttons; each mode finishes the activity. Modes 0, 2 and
 * 4 first start the activity's targetIntent, and modes 2 and 4 put nt_t = 2 into it before
 * starting it. Mode 5 starts a copy of the intent that carries nt_t = 2 and MY_PRAYER_CUR_MOOD_ID
 * = 4. Modes 1 and 3, and any other value, only close the screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.NotificationActivity;

public final class NotificationClickListener implements View.OnClickListener {
    public final int mode;

    public NotificationClickListener(NotificationActivity notificationActivity, int mode) {
        this.mode = mode;
        this.activity = notificationActivity;
    }

    public final NotificationActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationActivity notificationActivity = this.activity;
        switch (mode) {
            case 0: {
                // startActivity is called before finish, so the target is launched while this
                // activity still exists.
                notificationActivity.startActivity(notificationActivity.targetIntent);
                notificationActivity.finish();
                return;
            }
            case 1: {
                int i = NotificationActivity.DEFAULT_POSITION;
                notificationActivity.finish();
                return;
            }
            case 2: {
                // This writes into the shared targetIntent itself, so nt_t stays on that intent
                // for any later use by the activity.
                notificationActivity.targetIntent.putExtra("nt_t", 2);
                notificationActivity.startActivity(notificationActivity.targetIntent);
                notificationActivity.finish();
                return;
            }
            case 3: {
                int i2 = NotificationActivity.DEFAULT_POSITION;
                notificationActivity.finish();
                return;
            }
            case 4: {
                notificationActivity.targetIntent.putExtra("nt_t", 2);
                notificationActivity.startActivity(notificationActivity.targetIntent);
                notificationActivity.finish();
                return;
            }
            case 5: {
                int i3 = NotificationActivity.DEFAULT_POSITION;
                // The intent is copied, so mode 5's extras go only on this copy and never onto the
                // shared targetIntent.
                Intent intent = new Intent(notificationActivity.targetIntent);
                intent.putExtra("nt_t", 2);
                intent.putExtra("MY_PRAYER_CUR_MOOD_ID", 4);
                notificationActivity.startActivity(intent);
                notificationActivity.finish();
                return;
            }
            default: {
                int i4 = NotificationActivity.DEFAULT_POSITION;
                notificationActivity.finish();
                return;
            }
        }
    }
}
