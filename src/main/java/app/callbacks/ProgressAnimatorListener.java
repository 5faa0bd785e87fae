/*
 * Animator update listener whose target type depends on mode. Mode 0 feeds progress values to a
 * FreePrayerActivity. Mode 1 posts each update, wrapped in a RunnableTask, to the UI thread of the
 * SplashActivity's active instance. Any other mode passes the target and animator to
 * com.applovin.exoplayer2.ui.b_2.a.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.SplashActivity;

import ads.RunnableTask;
import timing.TimeTracker;
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    /**
     * target is a KeyEvent.Callback, a type both activities and views share, and it is cast to the
     * type the mode expects when an update arrives.
     */
    public ProgressAnimatorListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    public final KeyEvent.Callback target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i;
        switch (mode) {
            case 0: {
                FreePrayerActivity activity = (FreePrayerActivity) this.target;
                ProgressBar progressBar = activity.progressBar;
                // A null animator falls back to the bar's current progress, so this method can
                // also be called directly, outside an animation.
                if (valueAnimator == null) {
                    i = progressBar.getProgress();
                } else {
                    i = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                }
                // animateProgress runs only when the value has reached 10000 or the prayer is
                // already counted. For example, 9999 with no count does nothing, while 10000
                // always calls it.
                if (i >= 10000) {
                    activity.animateProgress(i);
                    return;
                } else if (activity.prayerCounted) {
                    activity.animateProgress(i);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                Activity activity2 = splashActivity.activeInstance;
                // The RunnableTask carries id 19, the splash activity and this animator, so the UI
                // thread can read the animated value.
                RunnableTask task = new RunnableTask(19, splashActivity, valueAnimator);
                // The task is built on each update, but it is posted only while the active
                // instance is alive; otherwise the update is dropped.
                if (TimeTracker.isActivityAlive(activity2)) {
                    activity2.runOnUiThread(task);
                    return;
                }
                return;
            }
            default: {
                com.applovin.exoplayer2.ui.b_2.a((com.applovin.exoplayer2.ui.b_2) this.target, valueAnimator);
                return;
            }
        }
    }
}
