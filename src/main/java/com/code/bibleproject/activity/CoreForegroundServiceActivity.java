/*
 * Lets the user view and change the core foreground-service setting. onCreate reads
 * StatusBarUtils.isForegroundServiceEnabled into foregroundEnabled and picks the on or off icon
 * from it. Tapping the toggle while enabled only opens a ConfirmDialog whose buttons run
 * ServiceDialogCallback handlers. Tapping it while disabled calls toggleForegroundService, which
 * flips the field, writes a preference and redraws the icon, and then launches the setting screen.
 */
package com.code.bibleproject.activity;

import com.code.bibleproject.R;

import app.screen.ScreenLauncher;

import app.identity.AppIdentity;

import app.callbacks.ForceSplashActivity;
import com.code.bibleproject.app.callbacks.ServiceDialogCallback;

import statusbar.StatusBarUtils;
import app.storage2.PrefUtil;

import com.code.bibleproject.app.dialog.ConfirmDialog;

import settings.ScreenSource;

import com.facebook.appevents.m_2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CoreForegroundServiceActivity extends ForceSplashActivity implements View.OnClickListener {

    public LinearLayout toggleLayout;
    public View backButton;
    public TextView titleText;
    public ImageView statusIcon;
    public ConfirmDialog confirmDialog;
    /**
     * A boxed Boolean that onClick unboxes, so onCreate must set it before any click; a null here
     * would throw NullPointerException.
     */
    public Boolean foregroundEnabled;
    public static final int DEFAULT_STATE =  0;

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toggle_layout) {
            if (foregroundEnabled) {

                String title = getString(R.string.str_dialog_notification_permission_set);
                String subtitle = getString(R.string.str_dialog_notification_permission_set_sub);
                String acept = getString(R.string.str_later_tip);
                // Despite the local names, the open-setting text and actionCallback go on the
                // confirm button, while the later text and cancelCallback go on the cancel button.
                ServiceDialogCallback cancelCallback = new ServiceDialogCallback(this, 0);
                String anceal = getString(R.string.str_open_setting);
                ServiceDialogCallback actionCallback = new ServiceDialogCallback(this, 1);

                ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog_custom_1);
                dialog.title = title;
                dialog.message = subtitle;
                dialog.confirmText = anceal;
                dialog.cancelText = acept;
                dialog.confirmCallback = actionCallback;
                dialog.cancelCallback = cancelCallback;
                dialog.cancelable = true;
                dialog.canceledOnTouchOutside = true;
                confirmDialog = dialog;
                confirmDialog.show();
            } else {
                // When the service is disabled, it is switched on and started, the reported
                // permission state is refreshed and the change is logged.
                toggleForegroundService();
                ScreenLauncher.launch(this, ScreenSource.Setting);
                AppIdentity.onPermissionChanged();
                m_2.a(this, "SP_C_S_O_F_S", null);
            }

        } else if (id == R.id.back_button) {
            onBackPressed();
        }
    }

    public final void toggleForegroundService() {
        // The field is flipped first, but the preference written next is not taken from it.
        foregroundEnabled = !foregroundEnabled;

        // The stored value is the negation of what isForegroundServiceEnabled reports before this
        // write, not the new field value; Boolean.TRUE is passed unchanged as the last argument.
        PrefUtil.saveValue(this, "r_c_f_s_s_f", "k_r_c_f_s_s_f",
                !StatusBarUtils.isForegroundServiceEnabled(this), Boolean.TRUE);

        // The icon comes from querying isForegroundServiceEnabled again after the write, so it
        // follows that call rather than foregroundEnabled.
        if (StatusBarUtils.isForegroundServiceEnabled(this)) {
            statusIcon.setImageResource(R.drawable.core_settings_module_on);
        } else {
            statusIcon.setImageResource(R.drawable.core_settings_module_off);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_core_foreground_service);

        // Read before the views are bound, because the icon choice below and every later click
        // depend on it.
        foregroundEnabled = StatusBarUtils.isForegroundServiceEnabled(this);
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.bg_color_main), true);

        // --- Find Views ---
        titleText = findViewById(R.id.title_text);

        statusIcon = findViewById(R.id.status_icon);
        toggleLayout = findViewById(R.id.toggle_layout);
        backButton = findViewById(R.id.back_button);

        // --- Set Listeners ---
        titleText.setText(R.string.str_core_foreground_service);
        toggleLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        if (foregroundEnabled) {
            statusIcon.setImageResource(R.drawable.core_settings_module_on);
        } else {
            statusIcon.setImageResource(R.drawable.core_settings_module_off);
        }

        m_2.a(this, "SP_C_S_S", null);
    }
}
