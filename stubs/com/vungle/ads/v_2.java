// Stand-in for com.vungle.ads.v_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** Told of the events of an ad; each does nothing unless overridden. */
public interface v_2 {
    default void onAdLoaded(z_2 baseAd) {
    }

    default void onAdStart(z_2 baseAd) {
    }

    default void onAdImpression(z_2 baseAd) {
    }

    default void onAdClicked(z_2 baseAd) {
    }

    default void onAdEnd(z_2 baseAd) {
    }

    default void onAdLeftApplication(z_2 baseAd) {
    }

    default void onAdFailedToLoad(z_2 baseAd, m1_2 adError) {
    }

    default void onAdFailedToPlay(z_2 baseAd, m1_2 adError) {
    }
}
