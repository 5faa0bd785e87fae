// Stand-in for com.applovin.impl.sdk.nativeAd.b_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.nativeAd;

/** An internal class of the SDK; its steps do nothing here. */
public class b_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void e(b_2 b, AppLovinNativeAdImpl ad) {
    }
}
