/*
 * Screen with one on/off toggle for the app's notification preference, which is stored through
 * AnalyticsHolder and gated by the system permission that AppUtils.areNotificationsEnabled
 * reports. A tap on the row or the toggle does one of two things. If the system permission is on,
 * it flips the stored preference. If it is off, it asks NotificationPromptState to request the
 * permission and sets awaitingPermission. onResume completes that request when the permission
 * comes back granted, and on each resume it forces the preference and the toggle image to off
 * while the system permission is off.
 */
package com.code.bibleproject.activity;

import app.analytics.AnalyticsHolder;
import app.bridge.TaggedHolder;
import app.callbacks.ForceSplashActivity;
import prompt.NotificationPromptState;
import statusbar.StatusBarUtils;
import app.ui.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;

public class NotificationSettingsActivity extends ForceSplashActivity implements View.OnClickListener {

    public ImageView toggleImage;
    /**
     * Set when a tap had to request the system permission. onResume reads it to know that a newly
     * granted permission should also switch the preference on, then clears it.
     */
    public boolean awaitingPermission;
    /**
     * Snapshot of the stored preference taken in onCreate, and set to false when the system
     * permission is off. Later taps update the toggle image, not this field.
     */
    public Boolean notificationsEnabled;
    public TextView titleView;
    public View backButton;


    /**
     * Built in onCreate with a TaggedHolder tagged 14. Here it is used only to request the system
     * permission.
     */
    public NotificationPromptState permissionDialog;


    @Override
    public final void finishWithoutSplash() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.notification_text || id == R.id.toggle) {


            if (!AppUtils.areNotificationsEnabled(this)) {
                // Ask for the system permission first; onResume enables the setting once granted
                permissionDialog.requestPermission();
                awaitingPermission = true;

            } else {

                // Flip the stored preference, then read it back so the image shows the value that
                // was actually saved.
                AnalyticsHolder.setNotificationEnabled(this, !AnalyticsHolder.isNotificationEnabled(this));

                if (AnalyticsHolder.isNotificationEnabled(this)) {
                    toggleImage.setImageResource(R.drawable.toggle_on_theme);
                } else {
                    toggleImage.setImageResource(R.drawable.toggle_off_theme);
                }


            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);
        notificationsEnabled = AnalyticsHolder.isNotificationEnabled(this);
        permissionDialog = new NotificationPromptState(this, new TaggedHolder(this, 14));


        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.secondary), true);

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        titleView.setText(R.string.notifications);
        backButton.setOnClickListener(this);


        findViewById(R.id.notification_text).setOnClickListener(this);
        toggleImage = findViewById(R.id.toggle);
        toggleImage.setOnClickListener(this);

        // The system permission wins over the stored preference. With the permission off, the
        // preference is rewritten to false even if it was on, and the toggle shows off.
        if (!AppUtils.areNotificationsEnabled(this)) {
            AnalyticsHolder.setNotificationEnabled(this, false);
            notificationsEnabled = false;
            toggleImage.setImageResource(R.drawable.toggle_off_theme);
        } else if (notificationsEnabled) {
            toggleImage.setImageResource(R.drawable.toggle_on_theme);
        } else {
            toggleImage.setImageResource(R.drawable.toggle_off_theme);
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on return from the permission prompt. Only a request started from onClick, with
        // awaitingPermission set, turns the preference on here.
        if (awaitingPermission && AppUtils.areNotificationsEnabled(this)) {
            AnalyticsHolder.setNotificationEnabled(this, true);
            toggleImage.setImageResource(R.drawable.toggle_on_theme);
            awaitingPermission = false;
        }


        // Checked on every resume, so a permission revoked while this screen was in the background
        // resets both the preference and the toggle to off.
        if (!AppUtils.areNotificationsEnabled(this)) {
            AnalyticsHolder.setNotificationEnabled(this, false);
            notificationsEnabled = false;
            toggleImage.setImageResource(R.drawable.toggle_off_theme);
        }
    }


}
