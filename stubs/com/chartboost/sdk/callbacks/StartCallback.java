// Stand-in for com.chartboost.sdk.callbacks.StartCallback (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.callbacks;

/** Told when the SDK has started. */
public interface StartCallback {
}
