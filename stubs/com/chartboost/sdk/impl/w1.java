// Stand-in for com.chartboost.sdk.impl.w1 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class w1 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(Object target, Object value) {
    }
}
