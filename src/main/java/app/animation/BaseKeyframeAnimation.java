/*
 * Maps a single progress value onto a list of keyframes and produces the animated value for it.
 * setProgress clamps the progress, stores it and notifies listeners. getValue then finds the
 * current keyframe, eases the position within it, and hands the result either to the value
 * callback or to the subclass's computeValue. Keyframes are read by cast, so the list must hold
 * Keyframe objects, and the search expects them in start order.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

import app.animation2.Keyframe;
import view.ApiCallback;

/**
 * A value animated over keyframes. The progress (0 to 1 over the whole animation) picks the
 * keyframe; computeValue turns the progress within it into a value, unless a value callback is
 * set, which then decides the value.
 */
public abstract class BaseKeyframeAnimation {
    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List keyframes;
    public float progress = 0.0f;
    public ApiCallback valueCallback;

    public BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Clamps the progress to the keyframes' range; listeners are told only when it changes.
     */
    public void setProgress(float progress) {
        // With no keyframes the progress is left untouched and no listener is told.
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartDelayProgress()) {
            progress = getStartDelayProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // Exact float equality, so repeated calls with the same clamped value cause no
        // notification.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * The keyframe that holds the current progress: the last one that starts at or before it.
     */
    public Keyframe getCurrentKeyframe() {
        // get(0) throws on an empty list, so getValue needs at least one keyframe.
        Keyframe current = (Keyframe) keyframes.get(0);
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            // Example: with keyframes starting at 0, 0.4 and 0.7, a progress of 0.5 stops at the
            // third keyframe and returns the second.
            if (progress < keyframe.getStartProgress()) {
                break;
            }
            current = keyframe;
        }
        return current;
    }

    /**
     * How far the progress is through the current keyframe, 0 to 1, after its interpolator. A
     * static keyframe is always at 0.
     */
    public float getInterpolatedKeyframeProgress(Keyframe keyframe) {
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        // A zero-length keyframe gives 0 instead of dividing by zero; for example, start 0.4, end
        // 0.8 and progress 0.5 give 0.25.
        float linear = end == start ? 0.0f : (progress - start) / (end - start);
        // Clamped to 0..1 before the interpolator, so the interpolator never sees values outside
        // that range.
        linear = Math.max(0.0f, Math.min(1.0f, linear));
        return keyframe.xInterpolator == null ? linear : keyframe.xInterpolator.getInterpolation(linear);
    }

    public float getStartDelayProgress() {
        // An empty list falls back to the full 0 to 1 range.
        return keyframes.isEmpty() ? 0.0f : ((Keyframe) keyframes.get(0)).getStartProgress();
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1.0f : ((Keyframe) keyframes.get(keyframes.size() - 1)).getEndProgress();
    }

    public void setValueCallback(ApiCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    public Object getValue() {
        Keyframe keyframe = getCurrentKeyframe();
        float keyframeProgress = getInterpolatedKeyframeProgress(keyframe);
        if (valueCallback != null) {
            // This keeps the callback's end frame a plain number even when the keyframe has none.
            float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
            // The interpolated keyframe progress fills both of the callback's progress slots,
            // followed by the overall progress; whatever the callback returns, null included,
            // becomes the value.
            return valueCallback.resolveValue(keyframe.startFrame, endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, keyframeProgress, progress);
        }
        return computeValue(keyframe, keyframeProgress);
    }

    public abstract Object computeValue(Keyframe keyframe, float keyframeProgress);
}
