// Stand-in for com.vungle.ads.z_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** The base of the SDK's ads; its internal steps do nothing here. */
public class z_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(z_2 ad, m1_2 error) {
    }
}
