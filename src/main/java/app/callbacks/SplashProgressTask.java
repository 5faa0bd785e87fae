/*
 * Runnable whose mode fixes both the type of target and what is done with duration. In mode 0 it
 * prepares the splash progress bar, creates and stores the progress animator in the activity,
 * attaches a SplashAnimatorListener and starts it. Modes 1 and above cast target to one of two SDK
 * classes and pass duration to a static method of that class.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.applovin.impl.q1_2;
import com.code.bibleproject.activity.SplashActivity;

/**
 * Mode 0 animates the splash progress bar from 0 to 1000 over the given duration;
 * the other modes hand the duration on to an ad SDK component.
 */
public final class SplashProgressTask implements Runnable {
    public final int mode;
    public final Object target;
    public final long duration;

    public SplashProgressTask(Object target, long duration, int mode) {
        this.mode = mode;
        this.target = target;
        this.duration = duration;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                SplashActivity activity = (SplashActivity) target;

                activity.progressBar.setVisibility(View.VISIBLE);
                // The 0 to 1000 range here must match the animator's end value and the listener's
                // 1000 threshold for the end of the splash.
                activity.progressBar.setMax(1000);
                activity.progressBar.setProgress(0);

                ObjectAnimator anim = ObjectAnimator.ofInt(activity.progressBar, "progress", 0, 1000);
                activity.progressAnimator = anim;

                long duration = this.duration;
                // Example: a 3000 ms duration gives a 300 ms pause, which the listener waits out
                // before it acts on any frame.
                long pause = (long) ((float) duration * .1F);
                activity.progressAnimator.setDuration(duration);

                // Cold launches ease in and out, while hot launches move at a constant rate.
                TimeInterpolator interpolator = activity.isColdLaunch ? new AccelerateDecelerateInterpolator() : new LinearInterpolator();

                activity.progressAnimator.setInterpolator(interpolator);
                activity.progressAnimator.addUpdateListener(new SplashAnimatorListener(activity, pause));

                // Both timestamps are reset just before start, so the listener's delay counts from
                // now and its first eligible frame passes the 100 ms throttle.
                activity.startTimeMillis = System.currentTimeMillis();
                activity.shownTimeMillis = 0L;

                activity.progressAnimator.start();
                break;

            case 1:
                // A target of the wrong type for its mode throws ClassCastException here or in the
                // default branch.
                q1_2.a_2 loader = (q1_2.a_2) target;
                q1_2.a_2.d(loader, this.duration);
                break;
            default:
                com.vungle.ads.internal.presenter.q_2 controller = (com.vungle.ads.internal.presenter.q_2) target;
                com.vungle.ads.internal.presenter.q_2.b(controller, this.duration);
                break;
        }
    }
}
