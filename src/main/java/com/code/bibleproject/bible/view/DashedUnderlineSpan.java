package com.code.bibleproject.bible.view;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

/**
 * Underline span that sets a dashed path effect on the text paint while keeping glyphs filled.
 */
public class DashedUnderlineSpan extends UnderlineSpan
{
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);

        //虚线
        int interval = 3; //间隔px
        int phase = 1; //偏移量
        // With interval 3 this gives {3, 2}: 3 px drawn, then a 2 px gap. The phase of 1 shifts
        // where the pattern starts.
        float [] intervals = {interval, interval-1};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, phase);
        ds.setStrokeWidth(1);
        ds.setStyle(Paint.Style.FILL);
        ds.setPathEffect(dashPathEffect);
        ds.setUnderlineText(true);
    }

}
