/*
 * An end listener placed on the check-mark animation. When that animation ends, it starts a second
 * animator on the holder's progress bar, running from the bar's current value to the share earned
 * by the done count.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import app.daily.popup.DailyCommPopHolder;

/**
 * End listener of the check animation of the task just completed in the daily-tasks popup
 * (mode 1): once the check is drawn, the progress bar fills up to the number of tasks done.
 */
public final class AnimationCallback extends AnimatorListenerAdapter {

    // tasks done today, the just-completed one included
    public final int doneCount;
    public final int mode;
    public final DailyCommPopHolder holder;

    public AnimationCallback(int doneCount, int mode, DailyCommPopHolder holder) {
        this.doneCount = doneCount;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The holder may have no progress bar; the fill is then skipped instead of throwing.
        if (holder.progressBar == null) {
            return;
        }
        // each task is worth 200 of the bar's 1000
        ObjectAnimator fill = ObjectAnimator.ofInt(holder.progressBar, "progress",
                holder.progressBar.getProgress(), doneCount * 200);
        // Example: with 2 tasks done and the bar at 200, the fill runs from 200 to 400 over 300
        // ms. Starting from the current progress keeps the bar from jumping back.
        fill.setDuration(300L);
        fill.start();
    }
}
