// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionData (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.impressionData;

/** The data of one ad impression. */
public class ImpressionData {
}
