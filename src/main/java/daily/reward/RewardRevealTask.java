/*
 * Runs one of two delayed steps of the reward screen, chosen by mode.
 */
package daily.reward;

import androidx.lifecycle.z_2;

public final class RewardRevealTask implements Runnable {
    public final int mode;
    public final DailyRewardView holder;

    public RewardRevealTask(DailyRewardView holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Scheduled through TaskExecutor, so the step is handed to the UI thread before it
                // touches views.
                holder.activity.runOnUiThread(new z_2(this, 10));
                return;
            default:
                DailyRewardView m = this.holder;
                m.claimed = true;
                // 8 is View.GONE; claimed is set first, and the callback is called only after the
                // screen is hidden.
                m.root.setVisibility(8);
                PackageNameProvider callback = m.callback;
                if (callback != null) {
                    callback.onDismiss();
                }
                return;
        }
    }
}
