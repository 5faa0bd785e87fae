/*
 * Steps the splash screen's progress from the update events of the activity's progress animator.
 * Once the value reaches the end, the activity navigates on. Otherwise each frame acts only after
 * a start delay, at most once per 100 ms, and never after a back press. Cold and hot launches each
 * map a delay stage through ModeResolver. The stage decides between pushing progress to the UI and
 * stopping the animator to hand over through m_2.u. TimeTracker.phase is shared static state that
 * keeps some pushes to one.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.code.bibleproject.activity.SplashActivity;

import ads.AdUtils;
import g1.TimeTracker;
import modes.ModeResolver;
import base.DelayedStepCallback;

public final class SplashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;
    /**
     * Holds a delay in milliseconds, not a timestamp: SplashProgressTask passes 10 percent of the
     * animation duration.
     */
    public final long startTime;

    public SplashAnimatorListener(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is read from activity.progressAnimator rather than from the animation
        // argument, so nothing happens once that field is null.
        if (activity.progressAnimator != null) {
            Object animatedValue = activity.progressAnimator.getAnimatedValue();

            // Adding 1 reaches the end threshold one step early: an animated value of 999 gives
            // current 1000, which navigates.
            int current = (Integer) animatedValue + 1;
            if (current >= 1000) {
                activity.navigateToTarget();
            } else {
                long currentTime = System.currentTimeMillis();
                // Example: with a 3000 ms animation the delay is 300 ms, so frames within 300 ms
                // of startTimeMillis do nothing.
                if (currentTime - activity.startTimeMillis > startTime) {
                    long prev = currentTime - activity.shownTimeMillis;
                    // shownTimeMillis is reset to 0 when the animation starts, so the first frame
                    // past the delay always passes this 100 ms throttle.
                    if (prev > 100) {
                        activity.shownTimeMillis = currentTime;
                        if (!activity.backPressedFlag) {
                            if (activity.isColdLaunch) {
                                int coldStage = ModeResolver.resolve(activity.coldDelayStage);
                                // Stages other than 1 to 4 do nothing on these frames, and the
                                // animator runs on until it navigates at the end.
                                switch (coldStage) {
                                    case 1:
                                        // Before 500 out of 1000, a passing check stops the
                                        // progress animation and hands over to the ad flow with
                                        // two DelayedStepCallback kinds. From 500 on, progress is
                                        // just pushed to the UI.
                                        if (current < (int) (0.5F * (float) 1000)) {
                                            boolean userHasConsented = com.facebook.appevents.m_2.l(activity.activeInstance);
                                            if (userHasConsented) {
                                                activity.cancelProgressAnimator();
                                                com.facebook.appevents.m_2.u(activity.activeInstance, activity.enterFromCode,
                                                        new DelayedStepCallback(activity, current, 0), new DelayedStepCallback(activity, current, 1));
                                            }
                                        } else {
                                            activity.updateProgressOnUi(current);
                                        }
                                        break;
                                    case 2:
                                        // Phase 2 stops further pushes after the first frame where
                                        // g_2.l passes. Until then, every throttled frame checks
                                        // again.
                                        if (TimeTracker.phase != 2) {
                                            boolean interstitialReady = com.facebook.appevents.g_2.l(activity.activeInstance);
                                            if (interstitialReady) {
                                                activity.updateProgressOnUi(current);
                                                TimeTracker.phase = 2;
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Stage 3 combines stages 1 and 2. Below 500 it may hand
                                        // over through m_2.u, and from 500 on it waits for g_2.l.
                                        // Example: current 499 can hand over, while 500 cannot. No
                                        // phase check applies here, so the push repeats on each
                                        // throttled frame while g_2.l passes.
                                        if (current < (int) (0.5F * (float) 1000)) {
                                            if (com.facebook.appevents.m_2.l(activity.activeInstance)) {
                                                activity.cancelProgressAnimator();
                                                com.facebook.appevents.m_2.u(activity.activeInstance, activity.enterFromCode,
                                                        new DelayedStepCallback(activity, current, 2), new DelayedStepCallback(activity, current, 3));
                                            }
                                        } else if (com.facebook.appevents.g_2.l(activity.activeInstance)) {
                                            activity.updateProgressOnUi(current);
                                            TimeTracker.phase = 2;
                                        }
                                        break;
                                    case 4:
                                        if (TimeTracker.phase != 2) {
                                            // g_2.l is tried first. Only when it fails is the
                                            // hand-over window checked, and that window is open
                                            // strictly between 450 and 500: current 460 qualifies,
                                            // 450 and 500 do not.
                                            if (com.facebook.appevents.g_2.l(activity.activeInstance)) {
                                                activity.updateProgressOnUi(current);
                                                TimeTracker.phase = 2;
                                            } else if ((float) current > 0.45 * (float) 1000 && (float) current < 0.5 * (float) 1000) {
                                                if (com.facebook.appevents.m_2.l(activity.activeInstance)) {
                                                    activity.cancelProgressAnimator();
                                                    com.facebook.appevents.m_2.u(activity.activeInstance, activity.enterFromCode,
                                                            new DelayedStepCallback(activity, current, 4), new DelayedStepCallback(activity, current, 6));
                                                    return;
                                                }
                                            }
                                        }
                                        break;
                                }
                            } else {
                                // Hot launch acts only in stages 2 to 4 and marks its push with
                                // phase 3 instead of 2.
                                int hotStage = ModeResolver.resolve(activity.hotDelayStage);
                                switch (hotStage) {
                                    case 2:
                                    case 3:
                                    case 4:
                                        if (TimeTracker.phase != 3) {
                                            boolean interstitialReady = com.facebook.appevents.g_2.l(activity.activeInstance);
                                            // Progress is also pushed when
                                            // AdUtils.canShowInterstitial returns false, so the
                                            // hot path does not wait on g_2.l in that case.
                                            if (interstitialReady || !AdUtils.canShowInterstitial(activity.activeInstance)) {
                                                activity.updateProgressOnUi(current);
                                                TimeTracker.phase = 3;
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
