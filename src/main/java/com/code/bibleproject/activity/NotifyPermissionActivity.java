/*
 * Full-screen prompt asking the user to allow notifications, with allow and skip buttons wired
 * through NotifyPermissionClickListener in modes 0 and 1. The activity closes itself in onStart
 * once AppUtils reports notifications enabled, so returning from a granted request dismisses it.
 * Each finish slides the screen out toward the bottom.
 */
package com.code.bibleproject.activity;

import app.bridge.MultiDelegate;
import app.callbacks.NotifyPermissionClickListener;
import prompt.NotificationPromptState;
import statusbar.StatusBarUtils;
import app.ui.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;
import com.facebook.appevents.m_2;

public class NotifyPermissionActivity extends AppCompatActivity {

    public View skipButton, allowButton;
    public NotificationPromptState permissionDialog;

    @Override
    public final void finish() {
        super.finish();
        // Passing zero as the enter animation keeps the screen underneath still while this one
        // slides away.
        this.overridePendingTransition(0, com.code.bibleproject.R.anim.slide_to_bottom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_permission_activity);
        m_2.a(this, "A_N_O_P_SH", null);
        permissionDialog = new NotificationPromptState(this, new MultiDelegate(this, 29));

        StatusBarUtils.setStatusBarColor(this, NotifyPermissionActivity.this.getResources().getColor(R.color.secondary), false);

        skipButton = findViewById(R.id.skip_button);
        allowButton = findViewById(R.id.allow_button);

        skipButton.setOnClickListener(new NotifyPermissionClickListener(this, 1));
        allowButton.setOnClickListener(new NotifyPermissionClickListener(this, 0));


        allowButton.setClipToOutline(true);
        TextView desc = findViewById(R.id.desc);
        // The body string is a format whose placeholder is filled with the app name.
        String description = String.format(getResources().getString(R.string.asking_permission_body), getResources().getString(R.string.app_name));
        desc.setText(description);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Also covers opening this screen when the permission is already granted: it closes right
        // away.
        if (AppUtils.areNotificationsEnabled(this)) {
            finish();
        }
    }


}
