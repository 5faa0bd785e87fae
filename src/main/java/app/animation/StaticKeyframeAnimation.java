/*
 * Supplies a constant value through its value callback instead of interpolating keyframes. It
 * starts with an empty keyframe list, keeps the given value and hands it to the callback as both
 * start and end value at the stored progress.
 */
package app.animation;

import app.animation2.Keyframe;
import view.ApiCallback;

import java.util.Collections;

/** Animation without keyframes whose value always comes from its value callback. */
public final class StaticKeyframeAnimation extends BaseKeyframeAnimation {
    public final Object value;

    public StaticKeyframeAnimation(ApiCallback callback, Object obj) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = obj;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        ApiCallback callback = this.valueCallback;
        float progress = this.progress;
        Object obj = this.value;
        // Frame numbers are passed as 0, and the same progress fills all three progress arguments,
        // since there are no keyframes to interpolate between.
        return callback.resolveValue(0.0f, 0.0f, obj, obj, progress, progress, progress);
    }

    @Override
    public final Object computeValue(Keyframe keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
