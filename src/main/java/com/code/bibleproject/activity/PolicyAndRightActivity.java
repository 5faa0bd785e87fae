/*
 * Menu screen linking to the policy pages: the terms row opens PolicyActivity, the user policy row
 * opens UserRightsActivity, and back calls the base onBackPressed. It keeps no state beyond the
 * back button and has nothing to release in finishWithoutSplash.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import statusbar.StatusBarUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;

public class PolicyAndRightActivity extends ForceSplashActivity implements View.OnClickListener {

    public View backButton;

    @Override
    public final void finishWithoutSplash() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.terms) {
            // Each row starts a new activity and leaves this menu on the back stack, so back
            // returns here.
            startActivity(new Intent(PolicyAndRightActivity.this, PolicyActivity.class));
        } else if (id == R.id.user_policy) {
            startActivity(new Intent(PolicyAndRightActivity.this, UserRightsActivity.class));
        } else if (id == R.id.back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_and_right);


        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.secondary), true);

        TextView headerText = findViewById(R.id.title);
        headerText.setText(R.string.policy_rights);
        LinearLayout termsOfUse = findViewById(R.id.terms);
        termsOfUse.setOnClickListener(this);
        LinearLayout userPolicy = findViewById(R.id.user_policy);
        userPolicy.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);


    }
}
