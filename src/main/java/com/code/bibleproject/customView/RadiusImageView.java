/*
 * Image view whose drawing is clipped to a rounded rectangle with a separate radius for each
 * corner. Radii are read from XML attributes, onLayout stores the current size, and onDraw builds
 * the clip path from both before the image is drawn.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {

    public float viewWidth;
    public float viewHeight;
    public int cornerRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        loadAttributes(context, attrs);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.Radius_image);
        // A corner attribute left at 0 takes the shared cornerRadius, so a single corner can't be
        // made square while cornerRadius is set.
        cornerRadius = styleAttrs.getDimensionPixelOffset(2, 0);
        topLeftRadius = styleAttrs.getDimensionPixelOffset(1, 0);
        topRightRadius = styleAttrs.getDimensionPixelOffset(4, 0);
        bottomRightRadius = styleAttrs.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = styleAttrs.getDimensionPixelOffset(0, 0);
        if (topLeftRadius == 0) {
            topLeftRadius = cornerRadius;
        }
        if (topRightRadius == 0) {
            topRightRadius = cornerRadius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = cornerRadius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = cornerRadius;
        }
        styleAttrs.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Clipping only happens when the radii fit: the width must cover the larger left radius
        // plus the larger right one, and the height must exceed the larger top radius plus the
        // larger bottom one. For example, a 100x60 view with all corners at 20 passes; otherwise
        // the image draws with square corners.
        if (viewWidth >= Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius)
                && viewHeight > Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius)) {
            Path clipPath = new Path();
            clipPath.moveTo(topLeftRadius, 0);
            clipPath.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve with the corner point as its control point, which
            // approximates a round corner.
            clipPath.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            clipPath.lineTo(viewWidth, viewHeight - bottomRightRadius);
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            clipPath.lineTo(bottomLeftRadius, viewHeight);
            clipPath.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            clipPath.lineTo(0, topLeftRadius);
            clipPath.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(clipPath);
        }
        // Drawing the image after the clip keeps it inside the rounded outline.
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
