/*
 * Decides how to get notification permission for one screen. If notifications are already enabled,
 * the screen is told at once. From Android 13 the system permission dialog is launched. Otherwise,
 * or after a denial too quick to have been a dialog, the requester's denial handling runs and the
 * next resume re-checks the setting. The launcher and lifecycle observer are registered in the
 * constructor, and all later calls go through requestPermission.
 */
package prompt;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import permission.PermissionCallback;
import permission.PermissionRequester;

/**
 * Asks for the notification permission on behalf of one screen and reports the outcome to that
 * screen's callback: onShown when the app's notification settings were opened instead of the
 * system dialog, onPositiveClick once notifications are allowed, onNegativeClick when they stay off.
 * Must be created in onCreate, because it registers an activity-result launcher.
 */
public final class NotificationPromptState implements PermissionRequester.Listener {
    public final AppCompatActivity activity;
    public final PermissionCallback callback;
    public final PermissionRequester requester;
    /**
     * Delivers its result to onResult. It must be registered before the activity is started, which
     * is why it is set up in the constructor.
     */
    private final ActivityResultLauncher<String> launcher;
    /** Set while the app's notification settings are open; checked on the next resume. */
    private boolean waitingForSettings;

    public NotificationPromptState(AppCompatActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.requester = new PermissionRequester(activity, this);
        // registerForActivityResult has to be called before the activity reaches STARTED.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onResult);
        // Coming back from the settings page decides whether the user switched notifications on.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME && waitingForSettings) {
                waitingForSettings = false;
                if (areNotificationsEnabled()) {
                    onGranted();
                } else {
                    callback.onNegativeClick();
                }
            }
        });
    }

    public void requestPermission() {
        // Already-enabled notifications skip both the dialog and the settings path and count as
        // granted.
        if (areNotificationsEnabled()) {
            onGranted();
            return;
        }
        // The runtime permission exists from Android 13; before that only the settings page can
        // switch notifications on.
        if (Build.VERSION.SDK_INT >= 33) {
            // The launch time is recorded just before launching so onResult can measure how fast
            // the denial came.
            requester.requestTime = System.currentTimeMillis();
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            openSettings();
        }
    }

    private void onResult(Boolean granted) {
        // A null result is treated as a denial.
        if (granted != null && granted) {
            // Goes through the requester's listener rather than calling callback directly.
            requester.listener.onGranted();
            return;
        }
        // A denial within 300 ms and without a rationale means the system showed no dialog (the
        // permission was denied for good), so the settings page is the only way left.
        boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
        // Example: a denial reported 120 ms after launch with no rationale goes to settings. The
        // same denial after 2 s, or one with a rationale, goes to onNegativeClick.
        if (!rationale && System.currentTimeMillis() - requester.requestTime <= 300L) {
            openSettings();
        } else {
            callback.onNegativeClick();
        }
    }

    private void openSettings() {
        // The requester's denial handling runs first. The flag is then set so that the next resume
        // decides between onGranted and onNegativeClick.
        requester.handleDenied();
        waitingForSettings = true;
        callback.onShown();
    }

    private boolean areNotificationsEnabled() {
        // Reads the app-level notification switch, which is the only check below Android 13 and
        // also reflects the runtime permission on Android 13 and later.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    @Override
    public void onGranted() {
        callback.onPositiveClick();
    }
}
