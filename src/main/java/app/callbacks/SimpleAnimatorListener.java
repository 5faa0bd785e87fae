/*
 * Overrides nothing, so every animator event reaches the adapter's empty methods; kind is only
 * stored.
 */
package app.callbacks;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that needs no callbacks; kind names where it is used.
 */
public final class SimpleAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;

    public SimpleAnimatorListener(int kind) {
        this.kind = kind;
    }
}
