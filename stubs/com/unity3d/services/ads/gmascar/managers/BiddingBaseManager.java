// Stand-in for com.unity3d.services.ads.gmascar.managers.BiddingBaseManager (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

/** An internal class of the SDK; its steps do nothing here. */
public class BiddingBaseManager {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(BiddingBaseManager manager, String token) {
    }
}
