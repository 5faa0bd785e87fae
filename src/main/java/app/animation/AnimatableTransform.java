/*
 * Holds the optional keyframe animations of a layer transform (anchor, position, scale, rotation,
 * skew, skew angle and three opacities) and turns their current values into one Android Matrix.
 * The animations come from a TransformSpec through the second constructor, or addValueCallback
 * creates them on demand with a callback-driven animation when a property had none. addAnimations
 * and addListener connect the existing animations to a host and a listener, and getMatrix and
 * getMatrixAtProgress then read their values. Both matrix methods reset and return the same shared
 * Matrix, so a caller must copy the result before calling either one again.
 */
package app.animation;

import app.animation2.Keyframe;
import app.animation2.Scale;
import app.layers.AnimationHost;
import app.properties.AnimationProperties;
import app.transform.TransformSpec;
import view.ApiCallback;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatableTransform {
    /**
     * Every animation field here is declared Object and cast at each use. anchorPoint holds an
     * animation of PointF, and getMatrix subtracts its value as its last step, so the anchor moves
     * to the origin before scale, skew and rotation act.
     */
    public Object anchorPoint;

    /**
     * Animation of PointF. It may be a SplitPositionAnimation, whose x and y callbacks
     * addValueCallback can set separately.
     */
    public Object position;

    public Object scale;

    /**
     * Animation of a Float in degrees. getMatrix reads it through getValue for a
     * StaticKeyframeAnimation and through getFloatValue otherwise.
     */
    public Object rotation;

    /**
     * KeyframeAnimation of the shear angle in degrees, whose tangent becomes the shear factor.
     * While it is null, no skew is built and mA, mB, mC and skewValues go unused.
     */
    public Object skew;

    /**
     * KeyframeAnimation of the angle in degrees of the axis the skew shears along. It only has an
     * effect while skew is set.
     */
    public Object skewAngle;

    /**
     * The three opacity animations are registered and listened to here but never enter either
     * matrix.
     */
    public Object opacity;

    public Object startOpacity;

    public Object endOpacity;
    /**
     * The one Matrix that getMatrix and getMatrixAtProgress reset and return on every call.
     */
    public final Object matrix;
    /**
     * This array of nine row-major values and the three matrices below are used only to build the
     * skew. They are allocated only when a skew animation exists, from the spec or a skew callback.
     */
    public Object skewValues;
    public Object mA;
    public Object mB;
    public Object mC;

    /**
     * Starts with no animations, so a property exists only after addValueCallback installs it. The
     * skew helpers stay null until a skew is installed.
     */
    public AnimatableTransform() {
        this.matrix = new Matrix();
        this.startOpacity = null;
    }

    /**
     * Hands all nine animation fields to the host, the opacities first and then anchor, position,
     * scale, rotation, skew and skew angle. An animation that addValueCallback creates later
     * reaches the host only if this runs again.
     */
    public void addAnimations(AnimationHost animationHost) {
        animationHost.addAnimation((BaseKeyframeAnimation) this.opacity);
        animationHost.addAnimation((BaseKeyframeAnimation) this.startOpacity);
        animationHost.addAnimation((BaseKeyframeAnimation) this.endOpacity);
        animationHost.addAnimation((BaseKeyframeAnimation) this.anchorPoint);
        animationHost.addAnimation((BaseKeyframeAnimation) this.position);
        animationHost.addAnimation((BaseKeyframeAnimation) this.scale);
        animationHost.addAnimation((BaseKeyframeAnimation) this.rotation);
        animationHost.addAnimation((KeyframeAnimation) this.skew);
        animationHost.addAnimation((KeyframeAnimation) this.skewAngle);
    }

    /**
     * Subscribes one listener to each animation that exists and skips null fields. Like
     * addAnimations, it does not reach animations created afterwards.
     */
    public void addListener(AnimationListener listener) {
        BaseKeyframeAnimation opacityAnimation = (BaseKeyframeAnimation) this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation startOpacityAnimation = (BaseKeyframeAnimation) this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation endOpacityAnimation = (BaseKeyframeAnimation) this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation anchorAnimation = (BaseKeyframeAnimation) this.anchorPoint;
        if (anchorAnimation != null) {
            anchorAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation skewAnimation = (KeyframeAnimation) this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation skewAngleAnimation = (KeyframeAnimation) this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Routes a callback to the animation named by the key, comparing keys by identity. If that
     * property has no animation yet, it creates one that carries the callback and a default value
     * (origin point, new Scale, rotation 0, opacity 100) and returns true at once. Otherwise the
     * callback falls through to setValueCallback at the end. Unrecognised keys return false.
     */
    public boolean addValueCallback(ColorFilter colorFilter, ApiCallback callback) {
        BaseKeyframeAnimation animation;
        if (colorFilter == AnimationProperties.TRANSFORM_ANCHOR_POINT) {
            animation = (BaseKeyframeAnimation) this.anchorPoint;
            if (animation == null) {
                this.anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
                return true;
            }
        } else if (colorFilter == AnimationProperties.TRANSFORM_POSITION) {
            animation = (BaseKeyframeAnimation) this.position;
            if (animation == null) {
                this.position = new StaticKeyframeAnimation(callback, new PointF());
                return true;
            }
        } else {
            // X and Y callbacks apply only to a split position. For any other position these keys
            // match none of the later keys, so the method returns false.
            if (colorFilter == AnimationProperties.TRANSFORM_POSITION_X) {
                BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
                if (positionAnimation instanceof SplitPositionAnimation) {
                    SplitPositionAnimation splitPositionAnimation = (SplitPositionAnimation) positionAnimation;
                    splitPositionAnimation.xCallback = callback;
                    return true;
                }
            }
            if (colorFilter == AnimationProperties.TRANSFORM_POSITION_Y) {
                BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
                if (positionAnimation instanceof SplitPositionAnimation) {
                    SplitPositionAnimation splitPositionAnimation = (SplitPositionAnimation) positionAnimation;
                    splitPositionAnimation.yCallback = callback;
                    return true;
                }
            }
            if (colorFilter == AnimationProperties.TRANSFORM_SCALE) {
                animation = (BaseKeyframeAnimation) this.scale;
                if (animation == null) {
                    this.scale = new StaticKeyframeAnimation(callback, new Scale());
                    return true;
                }
            } else if (colorFilter == AnimationProperties.TRANSFORM_ROTATION) {
                animation = (BaseKeyframeAnimation) this.rotation;
                if (animation == null) {
                    this.rotation = new StaticKeyframeAnimation(callback, 0.0f);
                    return true;
                }
            } else if ((Object) colorFilter == Integer.valueOf(3)) {
                animation = (BaseKeyframeAnimation) this.opacity;
                if (animation == null) {
                    this.opacity = new StaticKeyframeAnimation(callback, 100);
                    return true;
                }
            } else if (colorFilter == AnimationProperties.TRANSFORM_START_OPACITY) {
                animation = (BaseKeyframeAnimation) this.startOpacity;
                if (animation == null) {
                    this.startOpacity = new StaticKeyframeAnimation(callback, Float.valueOf(100.0f));
                    return true;
                }
            } else if (colorFilter == AnimationProperties.TRANSFORM_END_OPACITY) {
                animation = (BaseKeyframeAnimation) this.endOpacity;
                if (animation == null) {
                    this.endOpacity = new StaticKeyframeAnimation(callback, Float.valueOf(100.0f));
                    return true;
                }
            } else if (colorFilter == AnimationProperties.TRANSFORM_SKEW) {
                // Skew is the only property whose creation also allocates the helper matrices and
                // value array, which getMatrix uses whenever skew is non-null.
                if (((KeyframeAnimation) this.skew) == null) {
                    this.skew = new KeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                    this.mA = new Matrix();
                    this.mB = new Matrix();
                    this.mC = new Matrix();
                    this.skewValues = new float[9];
                }
                ((KeyframeAnimation) this.skew).setValueCallback(callback);
                return true;
            } else if (colorFilter != AnimationProperties.TRANSFORM_SKEW_ANGLE) {
                return false;
            } else {
                // A skew angle created here gets no helpers, because getMatrix reads it only while
                // skew is set.
                if (((KeyframeAnimation) this.skewAngle) == null) {
                    this.skewAngle = new KeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                ((KeyframeAnimation) this.skewAngle).setValueCallback(callback);
                return true;
            }
        }
        animation.setValueCallback(callback);
        return true;
    }

    /**
     * Zeroes all nine cells so each matrix built in getMatrix starts blank and sets only the cells
     * it needs. skewValues must already be allocated.
     */
    public void resetMatrixValues() {
        for (int index = 0; index < 9; index++) {
            ((float[]) this.skewValues)[index] = 0.0f;
        }
    }

    /**
     * Every step pre-concatenates, so points pass through the steps in reverse order of the calls:
     * anchor offset, then scale, skew, rotation and finally the position. For example, with anchor
     * (10, 10) and position (50, 0), the point (10, 10) goes to (0, 0) and then to (50, 0). Steps
     * equal to identity are skipped.
     */
    public Matrix getMatrix() {
        float skewCos;
        float rotationValue;
        Matrix resultMatrix = (Matrix) this.matrix;
        resultMatrix.reset();
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        if (positionAnimation != null) {
            PointF pointF = (PointF) positionAnimation.getValue();
            if (pointF != null) {
                float x = pointF.x;
                if (!(x == 0.0f && pointF.y == 0.0f)) {
                    resultMatrix.preTranslate(x, pointF.y);
                }
            }
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            // A callback-driven rotation yields a boxed Float and a keyframe one a primitive
            // float. Any other animation type fails the cast.
            if (rotationAnimation instanceof StaticKeyframeAnimation) {
                rotationValue = ((Float) rotationAnimation.getValue()).floatValue();
            } else {
                rotationValue = ((KeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotationValue != 0.0f) {
                resultMatrix.preRotate(rotationValue);
            }
        }
        KeyframeAnimation keyframeAnimation = (KeyframeAnimation) this.skew;
        if (keyframeAnimation != null) {
            // Without a skew angle, the defaults cos 0 and sin 1 match what angle 0 gives, since
            // both formulas use 90 minus the angle: cos 90° is about 0 and sin 90° is 1.
            float skewSin = 1.0f;
            if (((KeyframeAnimation) this.skewAngle) == null) {
                skewCos = 0.0f;
            } else {
                skewCos = (float) Math.cos(Math.toRadians((double) (90.0f - ((KeyframeAnimation) this.skewAngle).getFloatValue())));
            }
            if (((KeyframeAnimation) this.skewAngle) != null) {
                skewSin = (float) Math.sin(Math.toRadians((double) (90.0f - ((KeyframeAnimation) this.skewAngle).getFloatValue())));
            }
            // The shear factor is the tangent of the skew, so 45° gives 1 and 0° gives no shear.
            float tan = (float) Math.tan(Math.toRadians(keyframeAnimation.getFloatValue()));
            // Skew is built as a rotation, a shear along that axis and the inverse rotation
            resetMatrixValues();
            float[] values = (float[]) this.skewValues;
            values[0] = skewCos;
            values[1] = skewSin;
            float negativeSin = -skewSin;
            values[3] = negativeSin;
            values[4] = skewCos;
            values[8] = 1.0f;
            ((Matrix) this.mA).setValues(values);
            resetMatrixValues();
            values[0] = 1.0f;
            values[3] = tan;
            values[4] = 1.0f;
            values[8] = 1.0f;
            ((Matrix) this.mB).setValues(values);
            resetMatrixValues();
            values[0] = skewCos;
            values[1] = negativeSin;
            values[3] = skewSin;
            values[4] = skewCos;
            values[8] = 1.0f;
            ((Matrix) this.mC).setValues(values);
            ((Matrix) this.mB).preConcat((Matrix) this.mA);
            ((Matrix) this.mC).preConcat((Matrix) this.mB);
            // The two preConcat calls make mC = mC·mB·mA, so a point goes through mA, then the
            // shear mB, then mC. With skew angle 0 and skew 45°, (x, y) becomes (y, −x), then (y,
            // y − x), then (x − y, y). So (0, 1) maps to (−1, 1), a horizontal shear.
            resultMatrix.preConcat((Matrix) this.mC);
        }
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        if (scaleAnimation != null) {
            Scale scaleValue = (Scale) scaleAnimation.getValue();
            float scaleX = scaleValue.scaleX;
            // Scale is skipped only when both axes are exactly 1. Unlike position, the value is
            // read without a null check.
            if (!(scaleX == 1.0f && scaleValue.scaleY == 1.0f)) {
                resultMatrix.preScale(scaleX, scaleValue.scaleY);
            }
        }
        BaseKeyframeAnimation anchorAnimation = (BaseKeyframeAnimation) this.anchorPoint;
        if (anchorAnimation != null) {
            PointF anchor = (PointF) anchorAnimation.getValue();
            float anchorX = anchor.x;
            // The anchor is subtracted, so the anchor point ends up wherever the position places
            // it.
            if (!(anchorX == 0.0f && anchor.y == 0.0f)) {
                resultMatrix.preTranslate(-anchorX, -anchor.y);
            }
        }
        return resultMatrix;
    }

    /**
     * Blends from identity at amount 0 to the full transform at amount 1, for position, scale and
     * rotation only. Translation and rotation scale linearly, while scale is raised to the power
     * amount, so scale 4 at 0.5 gives 2. Rotation pivots about the anchor, or the origin when
     * there is none. No anchor translation or skew is applied.
     */
    public Matrix getMatrixAtProgress(float amount) {
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        PointF anchor = null;
        PointF positionValue = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        Scale scaleValue = scaleAnimation == null ? null : (Scale) scaleAnimation.getValue();
        Matrix resultMatrix = (Matrix) this.matrix;
        resultMatrix.reset();
        if (positionValue != null) {
            resultMatrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (scaleValue != null) {
            resultMatrix.preScale((float) Math.pow((double) scaleValue.scaleX, (double) amount), (float) Math.pow((double) scaleValue.scaleY, (double) amount));
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            float rotationValue = ((Float) rotationAnimation.getValue()).floatValue();
            BaseKeyframeAnimation anchorAnimation = (BaseKeyframeAnimation) this.anchorPoint;
            if (anchorAnimation != null) {
                anchor = (PointF) anchorAnimation.getValue();
            }
            resultMatrix.preRotate(rotationValue * amount, anchor == null ? 0.0f : anchor.x, anchor == null ? 0.0f : anchor.y);
        }
        return resultMatrix;
    }

    /**
     * Turns each part present in the spec into its animation and leaves absent parts null. The
     * skew helpers are allocated only when a skew animation was created.
     */
    public AnimatableTransform(TransformSpec spec) {
        this.matrix = new Matrix();
        this.anchorPoint = spec.anchorPoint == null ? null : spec.anchorPoint.createAnimation();
        this.position = spec.position == null ? null : spec.position.createAnimation();
        this.scale = spec.scale == null ? null : spec.scale.createAnimation();
        this.rotation = spec.rotation == null ? null : spec.rotation.createAnimation();
        this.skew = spec.skew == null ? null : (KeyframeAnimation) spec.skew.createAnimation();
        if (((KeyframeAnimation) this.skew) != null) {
            this.mA = new Matrix();
            this.mB = new Matrix();
            this.mC = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.mA = null;
            this.mB = null;
            this.mC = null;
            this.skewValues = null;
        }
        this.skewAngle = spec.skewAngle == null ? null : (KeyframeAnimation) spec.skewAngle.createAnimation();
        if (spec.opacity != null) {
            this.opacity = spec.opacity.createAnimation();
        }
        if (spec.startOpacity != null) {
            this.startOpacity = spec.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (spec.endOpacity != null) {
            this.endOpacity = spec.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }
}
