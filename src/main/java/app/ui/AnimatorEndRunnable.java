/*
 * Animator listener that runs one optional Runnable when the animation ends and ignores start,
 * repeat and cancel events.
 */
package app.ui;

import android.animation.Animator;

public final class AnimatorEndRunnable implements Animator.AnimatorListener {

    public final Runnable action;
    /**
     * Both branches of onAnimationEnd do the same thing, so the value of mode does not change what
     * runs.
     */
    public final int mode;

    private final void onCancelAnimator(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            default:
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            default:
        }
    }

    public AnimatorEndRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.action = runnable;
    }

    private final void onEndAnimator(Animator animator) {
    }

    /**
     * Cancel does nothing here, but Animator.cancel also delivers onAnimationEnd, so a cancelled
     * animation still runs the action.
     */
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            default:
        }
    }

    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                Runnable runnable2 = this.action;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            default:
                Runnable runnable = this.action;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }

    private final void onRepeatAnimator(Animator animator) {
    }

    private final void onResumeAnimator(Animator animator) {
    }

    private final void onStartAnimator(Animator animator) {
    }

    private final void onPauseAnimator(Animator animator) {
    }
}
