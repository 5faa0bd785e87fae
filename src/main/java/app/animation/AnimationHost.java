/*
 * Pairs a Lottie value animator, created with the host and never replaced, with the layer that
 * renders its frames; the layer is assigned from outside.
 */
package app.animation;

import com.airbnb.lottie.utils.LottieValueAnimator;

import app.layer.AnimationLayer;

/**
 * Something animated frame by frame: its animator and the layer that draws the current frame.
 */
public class AnimationHost {
    /** Draws the animation; null until a composition is attached. */
    public AnimationLayer layer;
    public final LottieValueAnimator animator = new LottieValueAnimator();
}
