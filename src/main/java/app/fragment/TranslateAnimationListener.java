/*
 * On each animation frame, slides the audio cover and chat button by the value of a stored
 * animator and fades the chat button relative to distance.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslateAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BibleReadFragment host;
    /**
     * Position is read from this animator. Alpha uses the one passed to the callback, so the two
     * match only when the listener is registered on this same animator.
     */
    public final ValueAnimator animator;
    public final int distance;

    public TranslateAnimationListener(BibleReadFragment host, ValueAnimator animator, int distance) {
        this.host = host;
        this.animator = animator;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BibleReadFragment fragment = this.host;
        View cover = fragment.audioCover;
        // The cast requires a float animator. Other value types throw ClassCastException.
        cover.setTranslationY((Float) this.animator.getAnimatedValue());
        fragment.audioCover.invalidate();
        fragment.chatButton.setTranslationY((Float) this.animator.getAnimatedValue());
        fragment.chatButton.invalidate();
        // With distance 300, an offset of 150 gives alpha 0.5 and an offset of 0 gives 1. Offsets
        // past distance give negative values.
        fragment.chatButton.setAlpha(1.0f - (((Float) valueAnimator.getAnimatedValue()) / this.distance));
    }
}
