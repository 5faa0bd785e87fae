// Stand-in for com.applovin.mediation.ApplovinAdapter (AppLovin adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** The AppLovin adapter; used as the key of its request extras. */
public final class ApplovinAdapter {
}
