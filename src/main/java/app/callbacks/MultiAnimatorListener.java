/*
 * Animator listener whose end handling depends on mode, with a target whose type must match it.
 * Mode 0 expects an ActionHandler holding a DailyPlanActivity, mode 1 a FreePrayerActivity, mode 2
 * a StartPlanActivity, and any other mode a JigsawController. Start, repeat and cancel callbacks
 * do nothing in any mode. When the animation ends, modes 0 and 2 set a header area back to white
 * with the forward arrow icon, then detach and cancel the animator. Mode 1 saves the prayer count.
 * The default shrinks the controller's Lottie view to nothing.
 */
package app.callbacks;

import android.animation.Animator;
import android.view.animation.ScaleAnimation;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.StartPlanActivity;

import app.dispatch3.ActionHandler;
import jigsaw.JigsawAnimationListener;
import jigsaw.JigsawController;

public final class MultiAnimatorListener implements Animator.AnimatorListener {
    public final int mode;

    /**
     * target is typed Object, so a target that does not match the mode only fails as a
     * ClassCastException when the animation ends.
     */
    public MultiAnimatorListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            default:
                return;
        }
    }

    private void unusedAnimatorStep1(Animator animator) {
    }

    private void unusedAnimatorStep2(Animator animator) {
    }

    private void unusedAnimatorStep3(Animator animator) {
    }

    private void unusedAnimatorStep4(Animator animator) {
    }

    private void unusedAnimatorStep5(Animator animator) {
    }

    private void unusedAnimatorStep6(Animator animator) {
    }

    private void unusedAnimatorStep7(Animator animator) {
    }

    private void unusedAnimatorStep8(Animator animator) {
    }

    private void unusedAnimatorStep9(Animator animator) {
    }

    private void unusedAnimatorStep10(Animator animator) {
    }

    private void unusedAnimatorStep11(Animator animator) {
    }

    private void unusedAnimatorStep12(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        switch (mode) {
            case 0: {
                // In mode 0 the DailyPlanActivity is reached through the handler's target, not
                // passed in directly.
                ActionHandler actionHandler = (ActionHandler) obj;
                ((DailyPlanActivity) actionHandler.target).titleLayout.setBackgroundColor(((DailyPlanActivity) actionHandler.target).getResources().getColor(R.color.white));
                ((DailyPlanActivity) actionHandler.target).coverImage.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
                // Listeners are removed before cancel, so the cancel cannot call this listener
                // again. The null check lets onAnimationEnd be called directly with null.
                if (animator != null) {
                    animator.removeAllListeners();
                    animator.cancel();
                    return;
                }
                return;
            }
            case 1: {
                int i = FreePrayerActivity.DEFAULT_INDEX;
                ((FreePrayerActivity) obj).savePrayerCount();
                return;
            }
            case 2: {
                // Mode 2 does the same reset as mode 0, but its target is the StartPlanActivity
                // itself rather than a handler.
                StartPlanActivity activity = (StartPlanActivity) obj;
                activity.iconContainer.setBackgroundColor(activity.getResources().getColor(R.color.white));
                activity.iconImage.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
                if (animator != null) {
                    animator.removeAllListeners();
                    animator.cancel();
                    return;
                }
                return;
            }
            default: {
                JigsawController jigsawController = (JigsawController) obj;
                // The view scales from full size to zero on both axes about its centre, in
                // absolute pixels. For example, a 201 by 100 view pivots at (100, 50) because of
                // integer division.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, jigsawController.lottieView.getWidth() / 2, jigsawController.lottieView.getHeight() / 2);
                scaleAnimation.setDuration(300L);
                // setFillAfter keeps the view at zero scale after the 300 ms run instead of
                // letting it snap back to full size.
                scaleAnimation.setFillAfter(true);
                // A JigsawAnimationListener in mode 0 holds the controller and gets the shrink
                // animation's callbacks.
                scaleAnimation.setAnimationListener(new JigsawAnimationListener(jigsawController, 0));
                jigsawController.lottieView.startAnimation(scaleAnimation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            default:
                return;
        }
    }
}
