/*
 * A tap on the span calls the listener given at construction, and drawing turns the underline off
 * while leaving the paint's colour untouched.
 */
package com.code.bibleproject.bible.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable span over a verse that keeps the text's own colour and draws no underline; a tap is
 * handed to the given listener.
 */
public class NoLineClickSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public NoLineClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The listener must be non-null, because it is called here without a check.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // No link colour and no underline, so a verse looks like plain text.
        ds.setUnderlineText(false);
    }
}
