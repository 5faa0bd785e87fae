/*
 * Applies animation frames to layout. Kinds 0 and 1 set the top margin of the fragment's bottom
 * bar background to the source animator's current value. Any other kind only invalidates the
 * parent view of a container reached through an ActionDispatcher. The meaning of target and source
 * depends on kind, so the caller must pass matching types.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.ActionDispatcher;

import app.state.ContainerState;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 and 1 run the same margin update. Every other value takes the invalidate path.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this must be a BibleReadFragment. Otherwise it must be an ActionDispatcher
     * whose target is a ContainerState, or the casts below throw.
     */
    public final Object target;
    /**
     * For the margin kinds this must be the ValueAnimator whose value is read. The default branch
     * does not use it.
     */
    public final Object source;

    public MarginAnimationListener(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                BibleReadFragment fragment = (BibleReadFragment) this.target;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.bottomBarBg.getLayoutParams();
                // The value comes from the stored source animator, not the one passed to the
                // callback. intValue truncates, so 12.7 becomes a 12px margin.
                layoutParams.topMargin = ((Float) ((ValueAnimator) this.source).getAnimatedValue()).intValue();
                fragment.bottomBarBg.setLayoutParams(layoutParams);
                // Layout params are written back and then a layout pass is requested, so the new
                // margin takes effect on the next frame.
                fragment.bottomBarBg.requestLayout();
                return;
            case 1:
                BibleReadFragment fragment2 = (BibleReadFragment) this.target;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) fragment2.bottomBarBg.getLayoutParams();
                layoutParams2.topMargin = ((Float) ((ValueAnimator) this.source).getAnimatedValue()).intValue();
                fragment2.bottomBarBg.setLayoutParams(layoutParams2);
                fragment2.bottomBarBg.requestLayout();
                return;
            default:
                ((View) ((ContainerState) ((ActionDispatcher) this.target).target).container.getParent()).invalidate();
                return;
        }
    }
}
