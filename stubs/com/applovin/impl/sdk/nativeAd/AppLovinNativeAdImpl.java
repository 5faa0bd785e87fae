// Stand-in for com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.nativeAd;

/** A native ad of the SDK. */
public class AppLovinNativeAdImpl {
}
