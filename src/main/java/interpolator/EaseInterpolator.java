/*
 * Cubic easing curves that map progress 0..1 to eased progress, each giving 0 at 0 and 1 at 1.
 */
package interpolator;

import android.view.animation.Interpolator;

/**
 * Easing curves of the quiz panels. Mode 1 eases out (fast start, soft stop); any other mode eases
 * in and out.
 */
public final class EaseInterpolator implements Interpolator {

    public final int mode;

    public EaseInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        if (mode == 1) {
            float rest = 1f - input;
            // Input 0.5 gives 1 - 0.125 = 0.875.
            return 1f - rest * rest * rest;
        }
        // Both halves give 0.5 at input 0.5; input 0.25 gives 0.0625 and input 0.75 gives 0.9375.
        return input < 0.5f ? 4f * input * input * input
                : 1f - (float) Math.pow(-2f * input + 2f, 3) / 2f;
    }
}
