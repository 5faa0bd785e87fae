// Stand-in for com.mbridge.msdk.out.RewardInfo (Mintegral (MBridge) SDK): a plain local replacement; no network, no SDK.
package com.mbridge.msdk.out;

/** The reward of a rewarded ad. */
public class RewardInfo {
    private final String rewardName;
    private final String rewardAmount;

    public RewardInfo(String rewardName, String rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
