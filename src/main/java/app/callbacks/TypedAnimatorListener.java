/*
 * Every start, end, cancel and repeat event reaches the adapter's empty methods, so attaching this
 * listener changes nothing; kind is only stored.
 */
package app.callbacks;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener for animations that need nothing done when they start or end. kind names the
 * animation (1: the plan title bar fading in).
 */
public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;

    public TypedAnimatorListener(int kind) {
        this.kind = kind;
    }
}
