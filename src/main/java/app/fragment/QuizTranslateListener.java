/*
 * Feeds each frame of a float ValueAnimator into the translationY of QuizFragment's overlay view;
 * startBgAnimation uses it for the part running from padding_level_item back to 0. Mode 0 and
 * every other mode do the same thing.
 */
package app.fragment;

import android.animation.ValueAnimator;

public final class QuizTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final QuizFragment fragment;

    public QuizTranslateListener(QuizFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                QuizFragment fragment2 = fragment;
                // The cast needs an animator built with ofFloat; invalidate then redraws the
                // overlay.
                fragment2.overlay.setTranslationY((Float) animation.getAnimatedValue());
                fragment2.overlay.invalidate();
                break;
            }
            default: {
                QuizFragment fragment2 = fragment;
                fragment2.overlay.setTranslationY((Float) animation.getAnimatedValue());
                fragment2.overlay.invalidate();
                break;
            }
        }
    }
}
