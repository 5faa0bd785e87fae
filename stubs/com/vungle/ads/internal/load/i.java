// Stand-in for com.vungle.ads.internal.load.i (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.load;

/** An internal class of the SDK. */
public class i {
}
