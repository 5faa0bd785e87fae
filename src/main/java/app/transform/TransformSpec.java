/*
 * Holds one optional animation source per transform property; each present part builds its own
 * keyframe animation on request.
 */
package app.transform;

import app.animation.BaseKeyframeAnimation;

/**
 * The animated parts of a layer's transform as read from the animation file; a part the file
 * does not have is null.
 */
public class TransformSpec {
    /**
     * One animated part; it makes the animation that plays it.
     */
    public interface Part {
        BaseKeyframeAnimation createAnimation();
    }

    /**
     * Any of these fields may be null, so each must be checked before createAnimation is called on
     * it.
     */
    public Part anchorPoint;
    public Part position;
    public Part scale;
    public Part rotation;
    public Part skew;
    public Part skewAngle;
    public Part opacity;
    public Part startOpacity;
    public Part endOpacity;
}
