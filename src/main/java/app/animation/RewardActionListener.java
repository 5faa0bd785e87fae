/*
 * Arms the reward card's button when invoked. The installed click handler hides the card's root
 * view and then, when one is set, invokes the holder's clickListener as an Action.
 */
package app.animation;

import android.view.View;

import ads.Action;
import app.rewards.RewardCardHolder;

/**
 * Runs when the reward card's button starts popping in: from then on a tap on the button closes
 * the card and runs the card's close action.
 */
public final class RewardActionListener implements Action {
    public final RewardCardHolder holder;

    public RewardActionListener(RewardCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void invoke() {
        holder.rewardButton.setOnClickListener(view -> {
            holder.rootView.setVisibility(View.GONE);
            // clickListener is read at tap time, so an assignment made after arming still takes
            // effect.
            if (holder.clickListener != null) {
                ((Action) holder.clickListener).invoke();
            }
        });
    }
}
