// Stand-in for com.unity3d.services.ads.gmascar.models.BiddingSignals (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.gmascar.models;

/** An internal class of the SDK. */
public class BiddingSignals {
}
