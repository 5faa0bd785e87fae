// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem (Pangle SDK): a plain local replacement; no network, no SDK.
package com.bytedance.sdk.openadsdk.api.reward;

/** The reward of a rewarded ad. */
public class PAGRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
