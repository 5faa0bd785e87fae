/*
 * Text view that paints a filled triangle over its upper-right half, then draws its text rotated
 * 45 degrees clockwise about the view's center. The fill color comes from an XML attribute, and
 * onLayout stores the size that the triangle uses.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {

    public float viewWidth;
    public float viewHeight;
    public final int fillColor;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.rotate_text_view);
        fillColor = styleAttrs.getColor(0, getResources().getColor(2131100784));

    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path trianglePath = new Path();
        // The path runs top-left, top-right, bottom-right, so the diagonal from top-left to
        // bottom-right bounds the filled half.
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(viewWidth, 0);
        trianglePath.lineTo(viewWidth, viewHeight);
        trianglePath.close();
        // Fill the triangle path
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawPath(trianglePath, fillPaint);
        // 设置旋转角度
        float rotationAngle = 45; // 顺时针旋转 45 度
        // The rotation is applied after the triangle is drawn, so it turns only the text that
        // super.onDraw paints.
        canvas.rotate(rotationAngle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
