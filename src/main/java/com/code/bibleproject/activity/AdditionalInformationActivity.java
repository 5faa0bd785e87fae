/*
 * Shows the static information layout and wires its back button to the normal back behaviour;
 * nothing is loaded or saved.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;

import com.code.bibleproject.R;

import app.callbacks.ForceSplashActivity;

/**
 * Static page behind the "learn more" link of the overlay-permission pages: why the permission is
 * asked for and how the app uses it. The text is in the layout.
 */
public class AdditionalInformationActivity extends ForceSplashActivity {

    /**
     * This page does nothing for the base class's finishWithoutSplash hook.
     */
    @Override
    public void finishWithoutSplash() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_information);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }
}
