// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionDataListener (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.impressionData;

/** Told of each ad impression. */
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
