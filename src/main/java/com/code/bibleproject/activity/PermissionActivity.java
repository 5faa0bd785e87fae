/*
 * Settings screen for the overlay permission, which is checked and opened through
 * OverlayPermission. onResume paints the toggle from the current permission state, so the toggle
 * reflects changes made in system settings. Tapping the toggle while the permission is off goes
 * straight to togglePermission; while it is on, a two-button dialog is shown first.
 * togglePermission opens the overlay settings and keeps a single ScheduledFuture running an
 * OverlayPollRunnable, and finishWithoutSplash cancels that task.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.callbacks.PermissionClickListener;
import app.dialog.PermissionDialog;
import statusbar.StatusBarUtils;
import app.tasks.OverlayPollRunnable;
import app.ui.OverlayPermission;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.facebook.appevents.m_2;

import java.util.concurrent.ScheduledFuture;

public class PermissionActivity extends ForceSplashActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView statusImage;
    public LinearLayout toggleButton;
    public View backButton;
    /**
     * Holds at most one polling task. Each new task replaces the previous one after cancelling it,
     * and finishWithoutSplash cancels and clears it.
     */
    public ScheduledFuture scheduledTask;


    /**
     * Holds the last dialog shown from onClick.
     */
    public PermissionDialog permissionDialog;


    @Override
    public final void finishWithoutSplash() {
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }


    public final void togglePermission() {
        // The state before settings opens. It picks the event name, is passed negated to
        // openOverlaySettings, and tells the poller which state it starts from.
        boolean hasPermission = OverlayPermission.hasOverlayPermission(this);

        String event = hasPermission ? "SP_A_O_G_S_F_CC" : "SP_A_O_G_S";
        m_2.a(this, event, null);

        OverlayPermission.openOverlaySettings(!hasPermission, this);

        // Cancel any earlier task before scheduling, so repeated taps never leave two tasks stored
        // here.
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }

        scheduledTask = OverlayPermission.schedulePolling(
                this,
                new OverlayPollRunnable(1, this, hasPermission),
                hasPermission
        );
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.toggle_set) {
            // Turning the permission off goes through a dialog; turning it on does not.
            if (OverlayPermission.hasOverlayPermission(this)) {
                String title = getString(R.string.disable_permission);
                String description = getString(R.string.disable_permission_desc);
                String positiveText = getString(R.string.yes_disable);

                // PermissionClickListener modes 0 and 1 are attached to the dialog's two buttons
                // below.
                PermissionClickListener disablePermission = new PermissionClickListener(this, 0);
                PermissionClickListener enablePermission = new PermissionClickListener(this, 1);
                String negative = getString(R.string.dismiss);

                PermissionDialog dialog = new PermissionDialog(this, R.style.TransparentActivityTheme);
                dialog.dialogTitle = title;
                dialog.dialogDescription = description;
                // The dismiss text and the mode 1 listener go on the positive button. The disable
                // text and the mode 0 listener go on the negative button.
                dialog.positiveButtonMessage = negative;
                dialog.negativeButtonMessage = positiveText;
                dialog.positiveListener = enablePermission;
                dialog.negativeListener = disablePermission;
                dialog.showBothButton = true;
                dialog.showAccessibilityImage = true;
                this.permissionDialog = dialog;

                dialog.show();
            } else {
                togglePermission();
            }
        } else if (id == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.secondary), true);
        titleView = findViewById(R.id.title);
        statusImage = findViewById(R.id.permission_toggle);
        toggleButton = findViewById(R.id.toggle_set);
        backButton = findViewById(R.id.back);
        titleView.setText(R.string.permission);
        toggleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        m_2.a(this, "SP_A_O_S", null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume because the permission can change in system settings while this
        // screen is stopped.
        if (OverlayPermission.hasOverlayPermission(this)) {
            statusImage.setImageResource(R.drawable.toggle_on_theme);
        } else {
            statusImage.setImageResource(R.drawable.toggle_off_theme);
        }
    }
}
