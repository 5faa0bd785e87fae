/*
 * Starts a delayed task when the animation it listens to begins. DailyRewardView attaches it to
 * the active day's Lottie view.
 */
package daily.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.emoji2.text.j_2;

import app.executor.TaskExecutor;

import java.util.concurrent.TimeUnit;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Queues a j_2 task built with argument 1 to run 200 ms after the start.
        TaskExecutor.INSTANCE.schedule(new j_2(1), 200, TimeUnit.MILLISECONDS);
    }
}
