// Stand-in for the AppLovin mediation adapter's ad-view listener (AppLovin MAX SDK): keeps the ad
// it was handed; no SDK, no network.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public AppLovinAd loadedAd;

    /** The ad view received its ad. */
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.loadedAd = ad;
    }
}
