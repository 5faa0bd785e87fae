// Stand-in for com.applovin.impl.sdk.ad.e_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.ad;

/** An internal class of the SDK. */
public class e_2 {
}
