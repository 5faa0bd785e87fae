// Stand-in for com.unity3d.services.core.properties.SdkProperties (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** An internal class of the SDK; its steps do nothing here. */
public class SdkProperties {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
    }
}
