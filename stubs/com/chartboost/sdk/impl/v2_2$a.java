// Stand-in for com.chartboost.sdk.impl.v2_2$a (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class v2_2$a {
    /** Internal comparison of the SDK; without it every pair ranks the same. */
    public static int a(v2_2$a$a comparator, Object first, Object second) {
        return 0;
    }
}
