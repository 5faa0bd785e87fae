// Stand-in for com.applovin.adview.AppLovinAdViewDisplayErrorCode (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.adview;

/** Why an ad view could not show its ad. */
public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED,
    FULLSCREEN_AD_ALREADY_SHOWING,
    FULLSCREEN_AD_NOT_READY
}
