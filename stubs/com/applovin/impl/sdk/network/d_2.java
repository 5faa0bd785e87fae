// Stand-in for com.applovin.impl.sdk.network.d_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.network;

/** An internal class of the SDK. */
public class d_2 {
}
