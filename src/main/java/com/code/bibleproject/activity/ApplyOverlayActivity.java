/*
 * Builds the overlay-permission page. Both buttons use one click-listener class, told apart by
 * mode: 0 is settings and 1 is skip. The learn-more text is made tappable by a span over its whole
 * length together with LinkMovementMethod.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.code.bibleproject.R;

import app.callbacks.ApplyOverlayClickListener;
import app.callbacks.ApplyOverlaySpan;
import app.callbacks.OverlayActivityBase;

/**
 * Full-screen page asking for the "display over other apps" permission, so the daily content can
 * float over other apps. "Go to settings" opens the system page and watches for the grant (which
 * then opens the main screen); "Skip" closes the page; the "learn more" link opens the information
 * page.
 */
public class ApplyOverlayActivity extends OverlayActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay);
        findViewById(R.id.btn_go_settings).setOnClickListener(new ApplyOverlayClickListener(this, 0));
        findViewById(R.id.btn_skip).setOnClickListener(new ApplyOverlayClickListener(this, 1));
        TextView learnMore = findViewById(R.id.tv_learn_more);
        SpannableString text = new SpannableString(getString(R.string.apply_overlay_learn_more));
        // The span covers every character, so a tap anywhere on the text triggers it; its mode is
        // 0 here and 1 on the card page.
        text.setSpan(new ApplyOverlaySpan(this, 0), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnMore.setText(text);
        // LinkMovementMethod routes taps on the text to the span.
        learnMore.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped text from flashing a background colour.
        learnMore.setHighlightColor(0);
    }
}
