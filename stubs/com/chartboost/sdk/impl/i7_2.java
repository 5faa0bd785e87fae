// Stand-in for com.chartboost.sdk.impl.i7_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class i7_2 {
    /** Internal step of the SDK; there is nothing to give without it. */
    public Object b() {
        return null;
    }
}
