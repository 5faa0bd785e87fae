/*
 * Reaches a reward listener two objects deep through target and asks its holder to schedule the
 * reveal; only kind 12 does anything.
 */
package callbacks;

import androidx.lifecycle.z_2;

import ads.Action;
import daily.reward.RewardClickListener;

/**
 * Callback run when a jigsaw level opened from the daily reward ends. Kind 12: target is the
 * delayed task whose own target holds the reward click listener; the reward view is then hidden
 * and its callback told.
 */
public final class AppsFlyerInitCallback implements Action {
    public final z_2 target;
    public final int kind;

    public AppsFlyerInitCallback(z_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        if (kind == 12) {
            // Both casts must hold: target.c must be a z_2 whose c is a RewardClickListener,
            // otherwise a ClassCastException is thrown.
            z_2 inner = (z_2) target.c;
            ((RewardClickListener) inner.c).holder.scheduleReveal();
        }
    }
}
