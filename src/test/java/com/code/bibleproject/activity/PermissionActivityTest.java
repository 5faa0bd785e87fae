/*
 * Checks the overlay permission screen. Without the grant, the toggle starts the system overlay
 * settings page for a result and then the how-to guide on top. A poll started by the toggle brings
 * this screen back once the grant appears. With the grant, the toggle first shows a confirm
 * dialog: dismiss only closes it, while the negative button goes on to the system page. Each test
 * sets the controller field, and tearDown and the helpers read it.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The overlay permission setting: the toggle shows the grant and leads to the system page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Each test must build this before any helper runs, since tearDown calls get() on it.
     */
    private ActivityController<PermissionActivity> controller;

    @After
    public void tearDown() {
        // Stops the grant poll the toggle starts.
        controller.get().finishWithoutSplash();
        // Resets the shadow overlay grant so the next test starts without it.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private int toggleImage() {
        return shadowOf(controller.get().statusImage.getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the screen has started the named activity. */
    private boolean started(Class<?> target) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a captured local variable.
        boolean[] found = {false};
        SettingsBackend.idleUntil(() -> {
            // Drains every queued start on each pass, so starts of other screens are consumed and
            // a later check never sees them. The flag stays true once the target has been seen.
            for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
                found[0] |= next.getComponent() != null && next.getComponent().getClassName().equals(target.getName());
            }
            return found[0];
        });
        return found[0];
    }

    @Test
    public void toggleWithoutGrantOpensTheSystemOverlayPage() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        assertEquals(R.drawable.toggle_off_theme, toggleImage());

        activity.findViewById(R.id.toggle_set).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The how-to page shows over the system page.
        assertTrue(started(ApplyOverlayGuideActivity.class));

        // Granted in the system page: the poll brings this screen back, and the toggle shows on.
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(started(PermissionActivity.class));
        // Resuming reads the grant again, and that is what switches the toggle image to on.
        controller.pause().resume();
        assertEquals(R.drawable.toggle_on_theme, toggleImage());
    }

    @Test
    public void removingTheGrantAsksFirst() {
        ShadowSettings.setCanDrawOverlays(true);
        controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        activity.findViewById(R.id.toggle_set).performClick();
        assertTrue(activity.permissionDialog.isShowing());
        // peek leaves the queue untouched, so the same check can be repeated after the dismiss
        // click.
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());

        // "Dismiss" only closes the dialog.
        TextView dismiss = activity.permissionDialog.findViewById(R.id.btn_positive);
        assertEquals(activity.getString(R.string.dismiss), dismiss.getText().toString());
        dismiss.performClick();
        assertFalse(activity.permissionDialog.isShowing());
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());

        // "Yes, disable" goes on to the system page.
        activity.findViewById(R.id.toggle_set).performClick();
        activity.permissionDialog.findViewById(R.id.btn_negative).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
