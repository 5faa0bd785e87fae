/*
 * Click handler for PermissionActivity: mode 0 calls togglePermission, and any other mode
 * dismisses the activity's permissionDialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.code.bibleproject.activity.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final PermissionActivity activity;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.togglePermission();
                break;
            default:
                Dialog dialog = activity.permissionDialog;
                // The dialog may not exist yet, in which case this tap does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public PermissionClickListener(PermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
