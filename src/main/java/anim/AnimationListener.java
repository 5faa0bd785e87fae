/*
 * An animator end listener that clears the view's transient state and then queues next on the view
 * after holdMs milliseconds.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a view's fade-in: the view is no longer transient, and after it has been shown for holdMs
 * the next task runs.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable next;
    public final int holdMs;

    public AnimationListener(View view, Runnable next, int holdMs) {
        this.view = view;
        this.next = next;
        this.holdMs = holdMs;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so the transient state is always cleared.
        view.setHasTransientState(false);
        // Goes through the view's message queue, so next never runs inside this callback, even
        // when holdMs is 0.
        view.postDelayed(next, holdMs);
    }
}
