// Stand-in for com.vungle.ads.internal.load.k_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.load;

/** An internal class of the SDK; its steps do nothing here. */
public class k_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(l_2 l, Throwable error, Object handler) {
    }
}
