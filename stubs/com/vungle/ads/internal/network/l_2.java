// Stand-in for com.vungle.ads.internal.network.l_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.network;

/** An internal class of the SDK; its steps do nothing here. */
public class l_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(l_2 l, String value) {
    }
}
