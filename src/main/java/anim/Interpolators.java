/*
 * Keeps one shared interpolator instance, so animations reuse it instead of each creating its own.
 */
package anim;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Interpolators shared by the view animations.
 */
public final class Interpolators {
    /** For a view fading in: starts at full speed and slows to a stop. */
    public static final Interpolator FADE = new LinearOutSlowInInterpolator();

    /**
     * Private constructor; the class only holds constants.
     */
    private Interpolators() {
    }
}
