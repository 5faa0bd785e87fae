/*
 * Inflates the guide layout and gives its close button a ClickHandler in mode 0; the screen keeps
 * no other state.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;

import app.callbacks.ClickHandler;

/**
 * Transparent how-to shown on top of the system overlay-permission screen: find the app in the
 * list and switch the permission on. The close button dismisses it.
 */
public class ApplyOverlayGuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay_guide);
        // The handler is given this activity, so its mode-0 action works on this screen.
        findViewById(R.id.btn_close).setOnClickListener(new ClickHandler(this, 0));
    }
}
