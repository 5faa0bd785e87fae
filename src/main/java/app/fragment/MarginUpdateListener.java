/*
 * Animator callback that drives the bottom margin of QuizFragment's levelList. On each frame it
 * reads the current value of the animator captured at construction, not the callback argument,
 * truncates that Float to whole pixels, writes it into the FrameLayout params and requests a
 * layout. The animator must produce Float values and levelList must sit in a FrameLayout,
 * otherwise the casts throw.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final  QuizFragment panel;
    public final  ValueAnimator animator;

    public MarginUpdateListener(QuizFragment quizPanel, ValueAnimator valueAnimator, int i) {
        this.mode = i;
        this.panel = quizPanel;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both mode branches perform the same update, so the result does not depend on mode.
        switch (this.mode) {
            case 0: {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) panel.levelList.getLayoutParams();
                layoutParams2.bottomMargin = ((Float) animator.getAnimatedValue()).intValue();
                panel.levelList.setLayoutParams(layoutParams2);
                panel.levelList.requestLayout();
                break;
            }
            default: {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel.levelList.getLayoutParams();
                layoutParams.bottomMargin = ((Float) animator.getAnimatedValue()).intValue();
                panel.levelList.setLayoutParams(layoutParams);
                panel.levelList.requestLayout();
                break;
            }
        }
    }
}
