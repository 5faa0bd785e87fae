/*
 * Draws a percentage ring with the number in its middle: a background circle, a progress arc
 * starting at the top, the progress value, and a small percent sign to its upper right. onMeasure
 * sizes the view and stores its center, and the first onDraw builds the arc rectangle from that
 * measured size, so measuring must come before drawing. Sizes come from XML attributes and colors
 * from fixed color resources.
 */
package com.code.bibleproject.customView;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.code.bibleproject.R;

public class CircleProgressBar extends View {

    public final Paint backgroundPaint;//外圈背景画笔
    public final Paint progressPaint;//进度画笔
    public final Paint textPaint;//数字画笔
    public final Paint percentPaint;//百分比画笔

    public int progress;
    public final int maxProgress = 100;

    public final float radius;
    public final float strokeWidth;
    public final float halfStrokeWidth;
    public final float textSize;
    public final float percentTextSize;
    public final int textOffset;

    public int viewWidth;
    public int viewHeight;

    public int centerX;
    public int centerY;

    public RectF arcRect;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.Circle_progress_bar);
        // Defaults when an attribute is absent: 5px stroke, 10px text offset, 32px radius,
        // progress 10, 26px number text and 9px percent text.
        strokeWidth = styleAttrs.getDimensionPixelOffset(2, 5);
        halfStrokeWidth = strokeWidth / 2f;
        textOffset = styleAttrs.getDimensionPixelOffset(3, 10);

        radius = styleAttrs.getDimensionPixelOffset(1, 32);
        progress = styleAttrs.getInteger(0, 10);

        textSize = styleAttrs.getDimensionPixelOffset(5, 26);
        percentTextSize = styleAttrs.getDimensionPixelOffset(4, 9);

        /**灰色背景**/
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.ntp_circle_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        /**进度部分**/
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.ntp_press_color));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        /**文字画笔**/
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.ntp_press_color));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        /**百分号画笔**/
        percentPaint = new Paint();
        percentPaint.setColor(getResources().getColor(R.color.ntp_press_color));
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The arc rectangle is built once, on the first draw, from the size onMeasure stored;
        // later size changes don't move it.
        if (arcRect == null) {
            arcRect = new RectF();
            // Centers a square with sides of 2 * radius, e.g. a 69px wide view with radius 32
            // gives left = (69 - 64) / 2 = 2 after the int cast and integer division.
            int left = (int) (viewWidth - radius * 2) / 2;
            int top = (int) (viewHeight - radius * 2) / 2;
            arcRect.set(left, top, (int) (left + radius * 2), (int) (top + radius * 2));
        }
        //绘制进度条
        float sweepAngle = progress / (float) maxProgress * 360;
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
        /**绘制文字**/
        Rect textBounds = new Rect();
        String textStr = String.valueOf(progress);
        textPaint.getTextBounds(textStr, 0, textStr.length(), textBounds);
        // The text height is used to center the number vertically, by pushing its baseline half a
        // height below center.
        int textHeight = textBounds.height();
        /**绘制百分号**/
        Rect textBounds1 = new Rect();
        String textStr1 = String.valueOf(progress);
        textPaint.getTextBounds(textStr1, 0, textStr1.length(), textBounds1);
        // The number's width is used only to place the percent sign beside it.
        int textWidth = textBounds1.width();
        //构造画板居中设置
        if (progress < 100) {
            canvas.drawText(String.valueOf(progress), centerX, centerY + (textHeight / 2), textPaint);
        } else {
            // At 100 or more the wider number shifts left by half the text offset.
            canvas.drawText(String.valueOf(progress), centerX - (textOffset / 2), centerY + (textHeight / 2), textPaint);
        }
        if (progress < 100) {
            // With right alignment, x is the sign's right edge: half the number width, plus half
            // the stroke and the text offset, past center. The baseline sits half the percent text
            // size above center, which raises the sign.
            canvas.drawText("%", centerX + (textWidth / 2) + halfStrokeWidth + textOffset, centerY - (percentTextSize / 2), percentPaint);
        } else {
            // Here the gap shrinks to textOffset / 4 + 2 with integer division, e.g. 10 / 4 + 2 =
            // 4px instead of 10.
            canvas.drawText("%", centerX + (textWidth / 2) + halfStrokeWidth + textOffset / 4 + 2, centerY - (percentTextSize / 2), percentPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // Without an exact size the view wraps the ring, using the diameter plus the stroke,
            // e.g. 2 * 32 + 5 = 69px with the defaults.
            widthSize = (int) (radius * 2 + strokeWidth);
        }
        viewWidth = widthSize;
        centerX = viewWidth / 2;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int) (radius * 2 + strokeWidth);
        }
        viewHeight = heightSize;
        centerY = viewHeight / 2;

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * The new value is not drawn until something invalidates the view.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
