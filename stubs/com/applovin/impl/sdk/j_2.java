// Stand-in for com.applovin.impl.sdk.j_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk;

/** An internal class of the SDK. */
public class j_2 {
}
