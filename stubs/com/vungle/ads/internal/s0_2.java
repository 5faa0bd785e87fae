// Stand-in for com.vungle.ads.internal.s0_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal;

import com.vungle.ads.E_2;

/** An internal class of the SDK; its steps do nothing here. */
public class s0_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(E_2 e, Object payload) {
    }
}
