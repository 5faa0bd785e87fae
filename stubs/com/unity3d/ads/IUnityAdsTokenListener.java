// Stand-in for com.unity3d.ads.IUnityAdsTokenListener (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ads;

/** Receives a bidding token. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
