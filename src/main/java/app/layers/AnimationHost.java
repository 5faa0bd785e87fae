/*
 * Lets a layer take BaseKeyframeAnimation objects through addAnimation.
 */
package app.layers;

import app.animation.BaseKeyframeAnimation;

/**
 * A layer that drives animations with its progress.
 */
public interface AnimationHost {
    void addAnimation(BaseKeyframeAnimation animation);
}
