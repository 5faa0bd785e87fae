// Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

/** An internal class of the SDK; its steps do nothing here. */
public class ShowOperationState {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(ShowOperationState state, String showId) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    }
}
