// Stand-in for com.applovin.impl.fc (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

/** An internal class of the SDK; its steps do nothing here. */
public class fc {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void H(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
    }
}
