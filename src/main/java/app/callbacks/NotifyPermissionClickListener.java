/*
 * Click handler for NotifyPermissionActivity: mode 0 asks the activity's permissionDialog to
 * request the permission, and any other mode finishes the activity.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.NotifyPermissionActivity;

public final class NotifyPermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final NotifyPermissionActivity activity;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // permissionDialog is used without a null check, so it must be set before this
                // button can be tapped.
                activity.permissionDialog.requestPermission();
                break;
            default:
                activity.finish();
                break;
        }
    }

    public NotifyPermissionClickListener(NotifyPermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
