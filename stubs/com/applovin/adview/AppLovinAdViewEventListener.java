// Stand-in for com.applovin.adview.AppLovinAdViewEventListener (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.adview;

/** Told of the events of an ad view. */
public interface AppLovinAdViewEventListener {
}
