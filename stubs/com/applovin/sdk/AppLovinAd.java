// Stand-in for com.applovin.sdk.AppLovinAd (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

/** An ad of the AppLovin SDK. */
public interface AppLovinAd {
}
