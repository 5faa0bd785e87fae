/*
 * Settings screen. onCreate sends clicks from the back button and from the policy, terms,
 * subscription, permission, notification and foreground-service rows to onClick, which opens the
 * matching screen or goes back. A long press on the title is handled by SettingLongClickListener,
 * and onResume shows the permission row only on Android 10 and later.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.callbacks.SettingLongClickListener;

import statusbar.StatusBarUtils;
import app.storage2.PrefUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingActivity extends ForceSplashActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    public TextView lvTitleTxt;

    public View lvBackBtn;

    public LinearLayout permissionSetting;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void finishWithoutSplash() {}

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids that are not registered fall through and do
        // nothing.
        switch (view.getId()) {
            case 2131361996:
                // Goes back through the superclass handler.
                super.onBackPressed();
                return;
            case 2131363283:
                startActivity(new Intent(this, PolicyAndRightActivity.class));
                return;
            case 2131363672:
                startActivity(new Intent(this, TermsServiceActivity.class));
                return;
            case 2131363766:
                try {
                    String str;
                    // Reads a stored product id. If it is null or empty, the link opens the
                    // general Google Play subscriptions page; otherwise it opens that product for
                    // this package.
                    String productId = (String) PrefUtil.getValue(this, "r_g_b_f", "k_l_p_i", null);
                    if (TextUtils.isEmpty(productId)) {
                        str = "https://play.google.com/store/account/subscriptions";
                    } else {
                        str = "https://play.google.com/store/account/subscriptions?product=" + productId + "&package=" + getPackageName();
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(268435456);
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2131363212:
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            case 2131363162:
                startActivity(new Intent(this, NotificationSettingsActivity.class));
                return;
            case 2131362269:
                startActivity(new Intent(this, CoreForegroundServiceActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558481);
        Boolean bool = Boolean.TRUE;

        Boolean bool2 = (Boolean) PrefUtil.getValue(this, "r_n_s_f", "k_r_m_s_f", bool);
        Boolean bool3 = (Boolean) PrefUtil.getValue(this, "r_n_s_f", "k_r_nt_s_f", bool);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), true);

        this.lvTitleTxt = (TextView) findViewById(2131363003);
        this.lvTitleTxt.setText(2131886852);
        // The long press on the title is handled separately from onClick.
        this.lvTitleTxt.setOnLongClickListener(new SettingLongClickListener(this));

        this.lvBackBtn = findViewById(2131361996);
        this.lvBackBtn.setOnClickListener(this);

        ((LinearLayout) findViewById(2131363283)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131363672)).setOnClickListener(this);

        // Kept as a field because onResume toggles its visibility.
        this.permissionSetting = (LinearLayout) findViewById(2131363212);

        findViewById(2131363766).setOnClickListener(this);
        this.permissionSetting.setOnClickListener(this);
        ((LinearLayout) findViewById(2131363162)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362269)).setOnClickListener(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume: the row is visible on API 29 (Android 10) and higher and GONE
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.permissionSetting.setVisibility(View.VISIBLE);
        } else {
            this.permissionSetting.setVisibility(View.GONE);
        }
    }
}
