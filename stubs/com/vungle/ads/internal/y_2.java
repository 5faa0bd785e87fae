// Stand-in for com.vungle.ads.internal.y_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal;

/** An internal class of the SDK. */
public class y_2 {
}
