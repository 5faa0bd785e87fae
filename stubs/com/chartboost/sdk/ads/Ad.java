// Stand-in for com.chartboost.sdk.ads.Ad (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.ads;

/** An ad of the SDK. */
public interface Ad {
}
