/*
 * On each frame of a float animation, moves the audio cover and chat button vertically by the
 * animated value. It also fades the chat button in proportion to how far it has moved, relative to
 * fadeDistance.
 */
package app.fragment;

import android.animation.ValueAnimator;

public final class HeaderFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final BibleReadFragment host;
    public final int fadeDistance;

    public HeaderFadeListener(BibleReadFragment host, int fadeDistance) {
        this.host = host;
        this.fadeDistance = fadeDistance;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        BibleReadFragment fragment = host;
        // The cast requires a float animator, such as one from ValueAnimator.ofFloat. Any other
        // value type throws ClassCastException.
        fragment.audioCover.setTranslationY((Float) valueAnimator.getAnimatedValue());
        fragment.audioCover.invalidate();
        fragment.chatButton.setTranslationY((Float) valueAnimator.getAnimatedValue());
        fragment.chatButton.invalidate();
        // Alpha falls off linearly. With fadeDistance 200, an offset of 50 gives 0.75, and an
        // offset of 200 gives 0. The division is float, so a zero distance gives infinity or NaN
        // instead of throwing.
        fragment.chatButton.setAlpha(1.0f - (((Float) valueAnimator.getAnimatedValue()) / fadeDistance));
    }
}
