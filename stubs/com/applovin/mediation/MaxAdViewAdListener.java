// Stand-in for com.applovin.mediation.MaxAdViewAdListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Events of a MAX banner. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
