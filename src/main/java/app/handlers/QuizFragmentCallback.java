/*
 * Reacts to the animations of three screens, casting host according to kind. Kind 1 starts a timed
 * progress bar when an animation begins. Kind 2 either schedules a reward popup on TaskExecutor or
 * hides the loading view when its animation ends. Kind 6 hides two guide views. A kind paired with
 * the wrong host type fails with ClassCastException, and any other kind does nothing.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.concurrent.TimeUnit;

import app.callbacks.ProgressAnimatorListener;
import app.callbacks.RewardPopupTask;
import app.executor.TaskExecutor;
import app.fragment.QuizFragment;

/**
 * Animation listener shared by three screens; kind says which:
 * 1 the free prayer's animation started, so the 20-second prayer bar starts with it;
 * 2 the quiz's bonus-box bar finished filling, so a full box hands out jigsaw pieces;
 * 6 the quiz tab's first-level guide finished, so it is hidden.
 */
public final class QuizFragmentCallback extends AnimatorListenerAdapter {

    /** The screen the animation belongs to (FreePrayerActivity, QuizActivity or QuizFragment). */
    public final Object host;
    public final int kind;

    public QuizFragmentCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind != 1) {
            return;
        }
        FreePrayerActivity activity = (FreePrayerActivity) host;
        // the prayer is timed from here; the bar runs to its full 10000 in 20 seconds
        activity.startTime = System.currentTimeMillis();
        // The bar is linear over 20 seconds, so progress rises by 500 a second; 4 seconds in, it
        // reads 2000.
        ObjectAnimator bar = ObjectAnimator.ofInt(activity.progressBar, "progress", 0, 10000);
        bar.setDuration(20000L);
        bar.setInterpolator(new LinearInterpolator());
        bar.addUpdateListener(new ProgressAnimatorListener(activity, 0));
        // Kept on the activity so the activity's code can reach the running bar.
        activity.progressAnimator = bar;
        bar.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            QuizActivity activity = (QuizActivity) host;
            if (ModelQuiz.isBoxLevel(activity.levelId)) {
                // a full box: the reward jigsaw opens once the bar has settled
                TaskExecutor.instance.schedule(new RewardPopupTask(this, 0), 300L, TimeUnit.MILLISECONDS);
            } else {
                activity.setLoadingVisible(false);
            }
        } else if (kind == 6) {
            QuizFragment fragment = (QuizFragment) host;
            // Either view may be null, so each is checked before hiding.
            if (fragment.lottieView != null) {
                fragment.lottieView.setVisibility(View.GONE);
            }
            if (fragment.lottieContainer != null) {
                fragment.lottieContainer.setVisibility(View.GONE);
            }
        }
    }
}
