/*
 * Moves the splash on to its next step when the launch animation finishes, but only while the
 * splash is still active.
 */
package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.code.bibleproject.activity.SplashActivity;

/**
 * End listener of the cold-launch splash animation (kind 0): once the animation has played, the
 * splash goes on to its ad and progress step.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;
    public final int kind;

    public AnimationEndListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Nothing runs once the splash has handed off.
        if (activity.activeInstance != null) {
            // onAnimationEnd also fires after a cancel, so a cancelled animation moves the splash
            // on too.
            activity.scheduleNextStep();
        }
    }
}
