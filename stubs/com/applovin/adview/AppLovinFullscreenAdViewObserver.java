// Stand-in for com.applovin.adview.AppLovinFullscreenAdViewObserver (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.adview;

/** Follows the lifecycle of a full-screen ad view. */
public class AppLovinFullscreenAdViewObserver {
}
