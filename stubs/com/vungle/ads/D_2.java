// Stand-in for com.vungle.ads.D_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** An internal class of the SDK. */
public class D_2 {
}
