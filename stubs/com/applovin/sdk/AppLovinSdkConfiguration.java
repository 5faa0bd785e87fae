// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

/** What the SDK reports once started. */
public interface AppLovinSdkConfiguration {
}
