/*
 * Wires the card layout the same way as ApplyOverlayActivity. The only differences are
 * ApplyOverlayCardClickListener for the two buttons (mode 0 settings, mode 1 skip) and span mode 1
 * for the learn-more text.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.code.bibleproject.R;

import app.callbacks.ApplyOverlayCardClickListener;
import app.callbacks.ApplyOverlaySpan;
import app.callbacks.OverlayActivityBase;

/**
 * Card variant of the overlay-permission page, shown over the main screen: the same "go to
 * settings" / "skip" choice and "learn more" link as ApplyOverlayActivity.
 */
public class ApplyOverlayCardActivity extends OverlayActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay_card);
        findViewById(R.id.btn_go_settings).setOnClickListener(new ApplyOverlayCardClickListener(this, 0));
        findViewById(R.id.btn_skip).setOnClickListener(new ApplyOverlayCardClickListener(this, 1));
        TextView learnMore = findViewById(R.id.tv_learn_more);
        SpannableString text = new SpannableString(getString(R.string.apply_overlay_learn_more));
        text.setSpan(new ApplyOverlaySpan(this, 1), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnMore.setText(text);
        // The span only receives taps with LinkMovementMethod set; without it the text does
        // nothing when tapped.
        learnMore.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is transparent, so a tap leaves no highlight on the text.
        learnMore.setHighlightColor(0);
    }
}
