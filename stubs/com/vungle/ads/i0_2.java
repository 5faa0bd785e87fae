// Stand-in for com.vungle.ads.i0_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** An internal class of the SDK. */
public class i0_2 {
}
