/*
 * Defines the fixed set of keys for transform properties (anchor point, position and its two axes,
 * scale, rotation, start and end opacity, skew and skew angle) that value callbacks are attached
 * under.
 */
package app.properties;

import android.graphics.PointF;

import app.animation2.Scale;

/**
 * Keys of the animated properties a value callback can be attached to. Keys are compared by
 * identity, so each constant is its own object.
 */
public final class AnimationProperties {
    /**
     * The point and scale keys are each a freshly built object, so no two keys are ever the same
     * object, even where their contents are equal.
     */
    public static final Object TRANSFORM_ANCHOR_POINT = new PointF();
    public static final Object TRANSFORM_POSITION = new PointF();
    public static final Object TRANSFORM_POSITION_X = Float.valueOf(15.0f);
    public static final Object TRANSFORM_POSITION_Y = Float.valueOf(16.0f);
    public static final Object TRANSFORM_SCALE = new Scale();
    public static final Object TRANSFORM_ROTATION = Float.valueOf(6.0f);
    public static final Object TRANSFORM_START_OPACITY = Float.valueOf(10.0f);
    public static final Object TRANSFORM_END_OPACITY = Float.valueOf(11.0f);
    public static final Object TRANSFORM_SKEW = Float.valueOf(8.0f);
    public static final Object TRANSFORM_SKEW_ANGLE = Float.valueOf(9.0f);

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private AnimationProperties() {
    }
}
