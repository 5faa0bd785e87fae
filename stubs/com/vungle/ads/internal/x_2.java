// Stand-in for com.vungle.ads.internal.x_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal;

import com.vungle.ads.m1_2;

/** An internal class of the SDK; its steps do nothing here. */
public class x_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void e(y_2 y, m1_2 error) {
    }
}
