// Stand-in for com.vungle.ads.E_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** An internal class of the SDK. */
public class E_2 {
}
