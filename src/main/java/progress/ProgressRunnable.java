/*
 * Finishes the splash progress bar on the UI thread. It replaces any running animation with one
 * that runs from the clamped start value to 1000 and hands each frame to a SplashAnimatorListener.
 */
package progress;

import android.animation.ObjectAnimator;
import android.view.View;

import com.code.bibleproject.activity.SplashActivity;

import app.callbacks.SplashAnimatorListener;

/**
 * Runs on the splash's UI thread. Kind 2 finishes the splash progress bar: it stops the running
 * animation and moves the bar from the given value to the end, where the update listener opens the
 * target screen.
 */
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final SplashActivity activity;

    public ProgressRunnable(int progress, int kind, SplashActivity activity) {
        this.progress = progress;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity splash = activity;
        // The splash may already have handed off and released its views.
        if (splash.activeInstance == null || splash.progressBar == null) {
            return;
        }
        // Cancels the previous animator first, so two animators never drive the bar at once.
        splash.cancelProgressAnimator();
        // Clamps the start into the range 0 to 1000. For example, 1500 becomes 1000 and gives a 0
        // ms animation, and -20 becomes 0 and gives 500 ms.
        int start = Math.max(0, Math.min(progress, 1000));
        splash.progressBar.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofInt(splash.progressBar, "progress", start, 1000);
        // The new animator is stored so that a later cancelProgressAnimator can stop it.
        splash.progressAnimator = animator;
        // Half a millisecond per remaining step, so a bar at 0 takes 500 ms.
        animator.setDuration((1000 - start) / 2);
        // No more ad checks on this run: the listener only opens the target at the end.
        animator.addUpdateListener(new SplashAnimatorListener(splash, Long.MAX_VALUE));
        animator.start();
    }
}
