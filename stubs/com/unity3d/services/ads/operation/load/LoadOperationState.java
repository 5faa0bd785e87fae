// Stand-in for com.unity3d.services.ads.operation.load.LoadOperationState (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

/** An internal class of the SDK; its steps do nothing here. */
public class LoadOperationState {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
