// Stand-in for com.ad4game.admobadapter.AdmobCustomEventManager (ad4game AdMob custom event adapter): a plain local replacement; no network, no SDK.
package com.ad4game.admobadapter;

/** The ad4game custom event adapter; used as the key of its request extras. */
public final class AdmobCustomEventManager {
}
