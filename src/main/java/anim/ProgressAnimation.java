/*
 * A view Animation whose only effect is to set the circle's progress on each frame. The
 * Transformation is never changed, so the circle is not moved or faded.
 */
package anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import util.library.view.ViewProgressCircle;

/**
 * Runs a countdown circle's progress from 0 up to the given end value over the animation's
 * duration; clearing the animation stops the circle where it is.
 */
public final class ProgressAnimation extends Animation {

    public final ViewProgressCircle circle;
    public final float endProgress;

    public ProgressAnimation(ViewProgressCircle circle, float endProgress) {
        this.circle = circle;
        this.endProgress = endProgress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // interpolatedTime goes from 0 to 1. With endProgress 360, a frame at 0.25 sets 90. The
        // cast truncates, so 0.999 gives 359 until the last frame reaches 360.
        circle.setProgress((int) (endProgress * interpolatedTime));
    }
}
