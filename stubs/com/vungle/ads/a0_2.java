// Stand-in for com.vungle.ads.a0_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** An internal class of the SDK; its steps do nothing here. */
public class a0_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void c(i0_2 i, m1_2 error) {
    }
}
