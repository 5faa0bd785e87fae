/*
 * Paints a translucent background behind each line of spanned text. Depending on
 * setRightOnlyContainWord, the background is either only as wide as the line's text or reaches the
 * line's right edge.
 */
package com.code.bibleproject.bible.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.annotation.NonNull;

public class CustomBackgroundColorSpan implements LineBackgroundSpan {

    int color;
    Paint paint;
    boolean isOnlyContainWords = true;

    public CustomBackgroundColorSpan(int color) {
        this.color = color;
        paint = new Paint();
        paint.setColor(color);
        // Alpha 45 out of 255 is set after the color, so it replaces the color's own alpha.
        paint.setAlpha(45);
    }

    @Override
    public void drawBackground(@NonNull Canvas canvas, @NonNull Paint p, int left, int right,
                               int top, int baseline, int bottom, @NonNull CharSequence text, int start, int end, int lnum) {
        // Example: text measuring 120px on a line whose right edge is 300 gets a rectangle from 0
        // to 120 when only the words are covered, and from 0 to 300 otherwise. The rectangle ends
        // at baseline plus descent, not at bottom.
        int w = (int) p.measureText(text.subSequence(start, end).toString());
        canvas.drawRect(0, top, isOnlyContainWords ? w : right, baseline + p.descent(), paint);
    }

    public void setRightOnlyContainWord(boolean isOnlyContainWords) {
        this.isOnlyContainWords = isOnlyContainWords;
    }

}
