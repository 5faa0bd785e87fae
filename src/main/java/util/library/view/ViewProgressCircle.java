/*
 * Draws a full ring in a fixed track color and over it a round-capped arc whose sweep is
 * progress/max of a turn, starting at twelve o'clock. setMax and setProgress store clamped values
 * and invalidate, so the next onDraw picks them up; both paints share one stroke width.
 */
package util.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as its progress goes from 0 to max (100 unless set):
 * the quiz's countdown circles.
 */
public class ViewProgressCircle extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ViewProgressCircle(Context context) {
        this(context, null);
    }

    public ViewProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels: on a screen of density 3 the stroke is 12 px.
        float stroke = 4f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // Values below 1 become 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // kept within 0..max
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset because a stroke is centred on the oval's edge; a 12 px stroke
        // is inset 6 px to stay inside the padding.
        float inset = trackPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        // drawArc counts from three o'clock, so -90° is twelve o'clock; progress 25 of 100 sweeps
        // 90°, ending at three o'clock, and the float product keeps 1 of 3 at 120° rather than 0.
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint);
    }
}
