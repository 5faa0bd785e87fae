/*
 * Linearly interpolates Number keyframe values as floats. getFloatValue unboxes whatever getValue
 * produces, including a value callback's result, which must therefore be a Number.
 */
package app.animation;

import java.util.List;

import app.animation2.Keyframe;

/**
 * A float value animated over keyframes, moving linearly from each keyframe's start value to its
 * end value.
 */
public class KeyframeAnimation extends BaseKeyframeAnimation {
    public KeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }

    @Override
    public Object computeValue(Keyframe keyframe, float keyframeProgress) {
        float start = ((Number) keyframe.startValue).floatValue();
        // A missing end value holds the start value. For example, start 2 and end 6 at progress
        // 0.25 give 3.
        float end = keyframe.endValue == null ? start : ((Number) keyframe.endValue).floatValue();
        return start + keyframeProgress * (end - start);
    }
}
