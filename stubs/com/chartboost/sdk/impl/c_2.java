// Stand-in for com.chartboost.sdk.impl.c_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

/** An internal class of the SDK; its steps do nothing here. */
public class c_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(Ad ad, c_2 c, String value, String detail) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(c_2 c) {
    }
}
