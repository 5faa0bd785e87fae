/*
 * Lets the user submit an email-style text through a request. Submit builds base params with
 * AppIdentity, adds "dlt" set to 1 and the entered text under "k_c", and sends them through
 * AnalyticsTracker with two RequestCallbacks. It then calls AdsManager.applyConsent with true and
 * saves a Boolean preference. canSubmit allows a single send per activity instance. Both finish
 * and back play the same transition.
 */
package com.code.bibleproject.activity;

import network.AnalyticsTracker;
import network.AppIdentity;

import app.callbacks.ForceSplashActivity;
import callbacks.RequestCallback;

import statusbar.StatusBarUtils;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.google.gson.JsonObject;

import ads.privacy.AdsManager;

import app.storage2.PrefUtil;

public class UserRightsActivity extends ForceSplashActivity implements View.OnClickListener {

    public static final int NO_INDEX = 0;

    /**
     * Cleared on the first send and never set back in this class, so every later tap shows the
     * frequency toast instead.
     */
    public boolean canSubmit = true;
    public EditText inputField;
    public View backView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rights);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), false);
        backView = findViewById(R.id.comm_back_btn);
        backView.setOnClickListener(this);
        Button confirm = findViewById(R.id.submit_btn);
        confirm.setOnClickListener(this);
        inputField = findViewById(R.id.email_ed);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.comm_back_btn) {
            onBackPressed();
        } else if (id == R.id.submit_btn) {
            if (!canSubmit) {
                Toast.makeText(UserRightsActivity.this, getResources()
                        .getString(R.string.request_usr_rights_frequency), Toast.LENGTH_SHORT).show();
                return;
            }
            String value = inputField.getText().toString();
            // Only an empty field is refused, so whitespace or any other text is sent as is.
            if (value.isEmpty()) {
                Toast.makeText(UserRightsActivity.this, getResources()
                        .getString(R.string.request_user_rights_email_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            JsonObject params = AppIdentity.buildBaseParams(this);
            params.addProperty("dlt", 1);
            params.addProperty("k_c", value);
            // Cleared before sending, so a second tap while the request runs is already refused.
            canSubmit = false;
            AnalyticsTracker.sendRequest(params, new RequestCallback(this), new RequestCallback(this));
            AdsManager.applyConsent(this, true);
            // Stores Boolean.TRUE under "k_req_lmt" in the "f_r_a_p_a_p" preferences, with
            // Boolean.FALSE as the other value argument.
            PrefUtil.saveValue(this, "f_r_a_p_a_p", "k_req_lmt", Boolean.TRUE, Boolean.FALSE);
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public final void finish() {
        // The same transition as onBackPressed, so leaving by finish or by back looks alike.
        super.finish();
        overridePendingTransition(R.anim.anim_fragment_out_long, R.anim.slide_left_in);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fragment_out_long, R.anim.slide_left_in);
    }
}
