// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener (Pangle SDK): a plain local replacement; no network, no SDK.
package com.bytedance.sdk.openadsdk.api.reward;

/** Told of the events of a shown rewarded ad. */
public interface PAGRewardedAdInteractionListener {
    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdDismissed() {
    }

    default void onUserEarnedReward(PAGRewardItem rewardItem) {
    }

    default void onUserEarnedRewardFail(int code, String message) {
    }
}
