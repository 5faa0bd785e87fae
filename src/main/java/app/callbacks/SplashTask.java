/*
 * Shows the splash loading view in two steps. Mode 0 checks that the activity's active instance is
 * alive and posts a mode 1 task to its UI thread. Every other mode makes loadingView visible and
 * slides it into place, with a ProgressAnimatorListener attached to the animator.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.app.MainApplication;

import timing.TimeTracker;

/**
 * Reveals the splash loading view with a slide-in animation on the UI thread.
 */
public final class SplashTask implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Activity uiContext = activity.activeInstance;
                SplashTask uiTask = new SplashTask(activity, 1);
                // Liveness is checked before posting, so a finished activity gets no UI task; the
                // posted task does not check again.
                if (TimeTracker.isActivityAlive(uiContext)) {
                    uiContext.runOnUiThread(uiTask);
                }
                break;
            default:
                if (activity.loadingView != null) {
                    activity.loadingView.setVisibility(View.VISIBLE);
                    try {
                        // translationY runs from 150 px to 0, so the view slides up into its
                        // laid-out place over 2 seconds.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.loadingView, "translationY", 150.0F, 0.0F);
                        activity.fadeAnimator = anim;
                        activity.fadeAnimator.setDuration(2000L);
                        activity.fadeAnimator.addUpdateListener(new ProgressAnimatorListener(activity, 1));
                        activity.fadeAnimator.start();
                    } catch (Exception e) {
                        String msg = "SplashActivity mFadeInObjectAnimator: " + e.getMessage();
                        com.facebook.appevents.i.c(MainApplication.instance, msg);
                    }
                }
                break;
        }

    }
}
