// Stand-in for com.applovin.mediation.MaxAdRequestListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Told when a MAX ad request starts. */
public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
