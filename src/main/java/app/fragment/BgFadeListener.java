/*
 * Finishes one background cross-fade started by QuizFragment.updateBackground, which built it with
 * the level and side it was for. When the fade-in ends it clears transitioning. It then calls
 * updateBackground again only if no programmatic scroll is running and pendingScrollTag now names
 * a different level or side.
 */
package app.fragment;

import android.animation.Animator;

import com.code.bibleproject.quiz.ScrollTag;

public final class BgFadeListener implements Animator.AnimatorListener {
    public final QuizFragment fragment;
    public final int level;
    public final boolean direction;

    public BgFadeListener(QuizFragment fragment, int level, boolean direction) {
        this.fragment = fragment;
        this.level = level;
        this.direction = direction;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        QuizFragment fragment2 = fragment;
        // Cleared first, because updateBackground returns at once while this flag is set.
        fragment2.transitioning = false;
        if (fragment2.bgAnimating) {
            return;
        }
        ScrollTag tag = fragment2.pendingScrollTag;
        int tagLevel = tag.level;
        if (level == tagLevel && direction == tag.direction) {
            return;
        }
        fragment2.updateBackground();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
