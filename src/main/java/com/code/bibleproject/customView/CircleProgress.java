/*
 * Draws a circular progress ring: a full background circle in the unfinished color, an arc in the
 * finished color whose sweep grows with progress from a configurable start point, and optional
 * centered text. All styling is read once from XML attributes in the constructor. setProgress and
 * setCircleText change the drawn state and request a redraw, and onMeasure keeps the view square
 * so the circle fits.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgress extends View {
    public final Paint unfinishedPaint;
    public final Paint finishedPaint;
    public final Paint textPaint;
    public final int unfinishedColor;
    public final int finishedColor;
    public final int textColor;
    public final float strokeWidth;
    public final int textSize;
    public final boolean showText;

    public final int startPosition;
    public float startAngle = -90.0f;
    public int progress = 0;
    public String circleText;

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Defaults when an attribute is absent: 2px stroke, gray and red colors, progress 0, red
        // 30px text, text hidden, start position 2 (top).
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.Circle_progress);
        // The indexes are positions in R.styleable.Circle_progress. Reordering that array
        // changes which attribute each read returns.
        strokeWidth = styleAttrs.getDimensionPixelOffset(3, 2);
        unfinishedColor = styleAttrs.getColor(1, Color.GRAY);
        finishedColor = styleAttrs.getColor(2, Color.RED);
        progress = styleAttrs.getInteger(0, 0);
        textColor = styleAttrs.getColor(4, Color.RED);
        textSize = styleAttrs.getDimensionPixelOffset(5, 30);
        showText = styleAttrs.getBoolean(6, false);
        startPosition = styleAttrs.getInt(7, 2);
        // Recycling must follow the last read, since the TypedArray can't be used afterwards.
        styleAttrs.recycle();
        /**灰色背景**/
        unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(unfinishedColor);
        unfinishedPaint.setStrokeCap(Paint.Cap.ROUND);
        /**进度部分**/
        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(finishedColor);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        /**
         * 设置进度样式起始位置
         */
        switch (startPosition) {
            case 1: // Left
                startAngle = -180.0f;
                break;
            case 2: // Top
                startAngle = -90.0f;
                break;
            case 3: // Right
                startAngle = 0.0f;
                break;
            case 4: // Bottom
                startAngle = 90.0f;
                break;
        }
        /**文字画笔**/
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }


    public void setProgress(int progress) {
        // The value is stored as given; onDraw maps 100 to a full circle.
        this.progress = progress;
        this.invalidate();
    }

    public void setCircleText(String circleText) {
        this.circleText = circleText;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //new RectF
        RectF rectF = new RectF(strokeWidth / 2.0f, strokeWidth / 2.0f,
                getWidth() - strokeWidth / 2.0f, getHeight() - strokeWidth / 2.0f);
        // The ring is inset by half the stroke width so the stroke stays inside the view; the
        // radius uses the width only, relying on onMeasure having made the view square.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2 - strokeWidth / 2.0f, unfinishedPaint);
        // Each progress unit is 3.6 degrees, e.g. 25 sweeps 90 degrees and 100 sweeps the full
        // circle.
        float angle = progress * 3.6f;
        canvas.drawArc(rectF, startAngle, angle, false, finishedPaint);
        if (showText && circleText != null) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centers the glyphs vertically, e.g. an
            // ascent of -28 and a descent of 8 put the baseline 10px below center.
            canvas.drawText(circleText, getWidth() / 2, getHeight() / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        /**保证宽高一致画圆**/
        int min = Math.min(width, height);
        // Both sides take the smaller spec size, so a 200x120 spec yields a 120x120 view.
        setMeasuredDimension(min, min);
    }
}
