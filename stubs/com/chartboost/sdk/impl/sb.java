// Stand-in for com.chartboost.sdk.impl.sb (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class sb {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(sb s) {
    }
}
