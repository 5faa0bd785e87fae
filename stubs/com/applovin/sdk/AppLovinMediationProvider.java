// Stand-in for com.applovin.sdk.AppLovinMediationProvider (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

/** Names of mediation providers. */
public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}
