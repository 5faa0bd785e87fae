/*
 * Combines two float keyframe animations into one PointF position and has no keyframes of its own.
 * setProgress forwards the progress to both parts, which each clamp it to their own range, and
 * always notifies. getValue reads both parts and lets optional per-axis callbacks override them.
 * The returned PointF is one reused instance, so callers must copy it to keep a value.
 */
package app.animation;

import android.graphics.PointF;

import java.util.Collections;

import app.animation2.Keyframe;
import view.ApiCallback;

/**
 * A position whose x and y are animated separately; each may have its own value callback.
 */
public class SplitPositionAnimation extends BaseKeyframeAnimation {
    public final KeyframeAnimation xAnimation;
    public final KeyframeAnimation yAnimation;
    public ApiCallback xCallback;
    public ApiCallback yCallback;
    private final PointF point = new PointF();

    public SplitPositionAnimation(KeyframeAnimation xAnimation, KeyframeAnimation yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Called from the constructor to bring both parts in line with the starting progress of 0.
        setProgress(this.progress);
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        this.progress = progress;
        notifyListeners();
    }

    /**
     * Each component comes from its callback when one is set, otherwise from its animation.
     */
    @Override
    public Object getValue() {
        float x = xAnimation.getFloatValue();
        float y = yAnimation.getFloatValue();
        if (xCallback != null) {
            // The component is passed as both start and end value, with the overall progress in
            // every progress slot; a null result keeps the animated value.
            Object value = xCallback.resolveValue(0.0f, 0.0f, x, x, progress, progress, progress);
            if (value != null) {
                x = ((Number) value).floatValue();
            }
        }
        if (yCallback != null) {
            Object value = yCallback.resolveValue(0.0f, 0.0f, y, y, progress, progress, progress);
            if (value != null) {
                y = ((Number) value).floatValue();
            }
        }
        point.set(x, y);
        return point;
    }

    @Override
    public Object computeValue(Keyframe keyframe, float keyframeProgress) {
        // Delegates to getValue, since this class has no keyframes of its own to interpolate.
        return getValue();
    }
}
