/*
 * Animation listener that acts only when an animation ends, choosing by kind and casting target to
 * the type that kind expects. Kind 0 may ask for overlay permission on the current foreground
 * activity. Kind 1 may schedule a delayed TaskRunner for a ReadResultActivity. Any other kind
 * reveals a BibleReadFragment's navigation bar. Start and repeat callbacks do nothing, and both
 * scheduling paths go through the shared TaskExecutor with a short delay instead of acting inside
 * the callback.
 */
package app.listener;

import timing.TimeTracker;
import app.date.DateKey;
import app.executor.TaskExecutor;
import app.fragment.BibleReadFragment;
import app.activity.ActivityUtils;
import app.scheduling.TaskRunner;
import app.storage2.PrefUtil;
import app.ui.AppUtils;
import app.ui.OverlayPermission;

import android.app.Activity;
import android.os.Build;
import android.view.animation.Animation;

import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AnimationEndHandler implements Animation.AnimationListener {
    public final Object target;
    public final int kind;

    public AnimationEndHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void maybeShowPrayerPrompt(Animation animation) {
        ReadResultActivity readResultActivity = (ReadResultActivity) this.target;
        // Dereferencing the cast target makes a null target fail here with a NullPointerException.
        readResultActivity.getClass();
        DateKey dateKeyToday = AppUtils.today();
        // The prompt is skipped once today's flag is stored under "Bible" plus today's date key,
        // or while ActivityUtils.isDone(5, ...) is false.
        if (!(Boolean) PrefUtil.getValue(readResultActivity, "FILE_NAME_PRAYER_COUNT", "Bible" + AppUtils.toDateKey(dateKeyToday), false) && ActivityUtils.isDone(5, readResultActivity)) {
            // TaskRunner kind 15 gets the same DateKey that the check above used, and runs 600 ms
            // later.
            TaskExecutor.executor.schedule(new TaskRunner(15, readResultActivity, dateKeyToday), 600L, TimeUnit.MILLISECONDS);
        }
        // Clearing happens whether or not the task was scheduled.
        readResultActivity.contentLayout.clearAnimation();
    }

    /**
     * setVisibility(0) is View.VISIBLE.
     */
    private final void showNavigationBar(Animation animation) {
        ((BibleReadFragment) this.target).navigationBar.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                maybeRequestOverlayPermission(animation);
                return;
            case 1:
                maybeShowPrayerPrompt(animation);
                return;
            // Any kind other than 0 or 1 lands here, so target must then be a BibleReadFragment.
            default:
                showNavigationBar(animation);
                return;
        }
    }

    // Asks for the overlay permission at most once per day.
    private final void maybeRequestOverlayPermission(Animation animation) {
        Activity activity = MgrLifecycle.currentActivity;
        ((ResultPageContext) this.target).getClass();
        // All five must hold: the activity is alive, the device runs Android 10 or later, overlay
        // permission is not yet granted, remote config enables the request, and the stored day key
        // differs from today's.
        if (TimeTracker.isActivityAlive(activity) && Build.VERSION.SDK_INT >= 29 && !OverlayPermission.hasOverlayPermission(activity) && PrefRemoteConfig.getApplyFloatWindowPermission(activity) && !Objects.equals((String) PrefUtil.getValue(activity, "FILE_NAME_APPLY_OVERLAY", "K_N_A_O_C_L_S_T", ""), AppUtils.getTodayKey())) {
            // Storing today's key before scheduling means a second animation end on the same day
            // fails the last check.
            PrefUtil.saveValue(activity, "FILE_NAME_APPLY_OVERLAY", "K_N_A_O_C_L_S_T", AppUtils.getTodayKey(), "");
            // ActivityTask kind 0 then runs after 200 ms.
            TaskExecutor.executor.schedule(new ActivityTask(activity, 0), 200L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }
}
