// Stand-in for com.chartboost.sdk.impl.g0_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class g0_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(g0_2 g, y1 y) {
    }
}
