/*
 * Holds the activity and the grant listener for the notification permission request, plus the time
 * of the last request, which tells a denial given without a dialog apart from one the user chose.
 */
package permission;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;

/**
 * Asks for the notification permission on behalf of a screen and reports a grant to its listener.
 */
public class PermissionRequester {
    /**
     * Told when the permission has been granted.
     */
    public interface Listener {
        void onGranted();
    }

    public final AppCompatActivity activity;
    public final Listener listener;
    /**
     * System time in ms when the permission was last requested; a denial that arrives within
     * 300 ms of it means the system answered without showing its dialog.
     */
    public long requestTime;

    public PermissionRequester(AppCompatActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The system no longer shows its dialog, so the app's notification settings are opened
     * instead.
     */
    public void handleDenied() {
        // Sends the user to the app's notification settings so the permission can be granted by
        // hand; the listener is not called from here.
        AppUtils.openNotificationSettings(activity);
    }
}
