// Stand-in for com.applovin.mediation.MaxAdListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Events of a MAX full-screen or banner ad. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
