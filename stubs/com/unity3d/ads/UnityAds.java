// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ads;

/** The SDK entry point; only its result types are used. */
public final class UnityAds {
    private UnityAds() {
    }

    /** Why start-up failed. */
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    /** Why a load failed. */
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    /** How a shown ad ended. */
    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
