// Stand-in for com.chartboost.sdk.impl.u2_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

/** An internal class of the SDK; its steps do nothing here. */
public class u2_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(u2_2 u, String appId, String appSignature, StartCallback callback) {
    }
}
