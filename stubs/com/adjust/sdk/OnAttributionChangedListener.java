// Stand-in for com.adjust.sdk.OnAttributionChangedListener (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

/** Told when the attribution changes. */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
