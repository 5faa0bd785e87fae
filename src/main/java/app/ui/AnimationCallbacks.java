/*
 * Turns Animation listener events into optional callbacks: the start action runs when the
 * animation starts, the end action when it ends, and repeats do nothing in any mode.
 */
package app.ui;

import ads.Action;

import android.view.animation.Animation;

public final class AnimationCallbacks implements Animation.AnimationListener {
    public final int mode;
    /**
     * Both actions are cast when used, to ads Action when mode is 0 and to Runnable for any other
     * mode, so the objects passed must match the mode.
     */
    public final Object startAction;
    public final Object endAction;

    public AnimationCallbacks(int mode, Object action, Object action2) {
        this.mode = mode;
        this.startAction = action;
        this.endAction = action2;
    }

    private final void onRepeatAnimation(Animation animation) {
    }

    private final void onStartAnimation(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            default:
        }
    }

    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                Action action = (Action) this.endAction;
                // A null action is allowed and simply skipped.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                Runnable runnable = (Runnable) this.endAction;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }

    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                Action action = (Action) this.startAction;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                Runnable runnable = (Runnable) this.startAction;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
