// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ads;

/** Told whether the SDK started. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
