// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener (Pangle SDK): a plain local replacement; no network, no SDK.
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Told of the events of a shown interstitial. */
public interface PAGInterstitialAdInteractionListener {
    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdDismissed() {
    }
}
