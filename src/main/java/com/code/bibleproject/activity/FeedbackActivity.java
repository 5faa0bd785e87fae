/*
 * Lets the user send feedback: an email address and a message are checked, then packed into a JSON
 * object on top of the base app parameters and sent through AnalyticsTracker, with a
 * FeedbackCallback as each of the two callbacks. onCreate acts on the entry-source extra, binds
 * the two inputs and registers this activity as the click listener for the clear, back and submit
 * views. onClick dispatches on the view id. The canSubmit flag blocks further submissions once a
 * send has started, and both finish and back press apply the same closing transition.
 */
package com.code.bibleproject.activity;

import network.AnalyticsTracker;
import network.AppIdentity;

import app.callbacks.FeedbackCallback;
import app.callbacks.ForceSplashActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.appevents.m_2;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.regex.Pattern;

import statusbar.StatusBarUtils;

public class FeedbackActivity extends ForceSplashActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public EditText emailInput;
    public EditText contentInput;
    public View backButton;
    /**
     * Starts true. onClick sets it false just before sending, after which taps on submit only show
     * a toast.
     */
    public boolean canSubmit = true;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition is called right after finish so that it sets the closing
        // animation of this screen.
        this.overridePendingTransition(
                com.code.bibleproject.R.anim.slide_in_bottom,
                com.code.bibleproject.R.anim.anim_stay
        );
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(
                com.code.bibleproject.R.anim.slide_in_bottom,
                com.code.bibleproject.R.anim.anim_stay
        );
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Dispatches by id to one of three actions: back, clearing the email field, or submitting.
        int id = v.getId();
        if (id == 2131362398) {
            this.onBackPressed();
        } else if (id == 2131362401) {
            this.emailInput.setText("");
        } else if (id == 2131362402) {
            if (!this.canSubmit) {
                Toast.makeText(
                        this,
                        this.getResources().getString(2131886530),
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                String email = this.emailInput.getText().toString();
                String content = this.contentInput.getText().toString();

                String regex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
                if (!Pattern.compile(regex, 2).matcher(email).find()) {
                    Toast.makeText(
                            this,
                            this.getResources().getString(2131886527),
                            Toast.LENGTH_SHORT
                    ).show();
                } else if (content.isEmpty()) {
                    Toast.makeText(
                            this,
                            this.getResources().getString(2131886526),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    JsonObject jsonObject = AppIdentity.buildBaseParams(
                            this
                    );
                    jsonObject.addProperty("dlt", 0);
                    jsonObject.addProperty("k_e", email);
                    jsonObject.addProperty("k_c", content);
                    // The flag is cleared before the send call, so a quick second tap cannot start
                    // another request.
                    this.canSubmit = false;
                    AnalyticsTracker.send(
                            jsonObject,
                            new FeedbackCallback(this),
                            new FeedbackCallback(this)
                    );
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558453);
        Intent intent = this.getIntent();
        if (null != intent) {
            // Only the two known entry values lead to a call; any other value, or a missing extra,
            // does nothing.
            String enter_from = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enter_from, "Value_Enter_From_Me")) {
                m_2.a(this, "E_F_B_F_M", null);
            } else if (Objects.equals(enter_from, "Value_Enter_From_Rate")) {
                m_2.a(this, "E_F_B_F_R", null);
            }
        }

        StatusBarUtils.setStatusBarColor(
                this,
                this.getResources().getColor(2131100999),
                false);
        this.emailInput = this.findViewById(2131362400);
        this.contentInput = this.findViewById(2131362399);
        ImageView iv_delete = this.findViewById(2131362401);
        iv_delete.setOnClickListener(this);
        this.contentInput = this.findViewById(2131362399);
        this.backButton = this.findViewById(2131362398);
        this.backButton.setOnClickListener(this);
        Button submitButton = this.findViewById(2131362402);
        submitButton.setOnClickListener(this);
    }
}
