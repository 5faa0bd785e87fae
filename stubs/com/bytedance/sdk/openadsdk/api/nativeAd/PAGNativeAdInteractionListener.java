// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener (Pangle SDK): a plain local replacement; no network, no SDK.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Told of the events of a shown native ad. */
public interface PAGNativeAdInteractionListener {
    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdDismissed() {
    }
}
