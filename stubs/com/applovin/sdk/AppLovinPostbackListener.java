// Stand-in for com.applovin.sdk.AppLovinPostbackListener (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

/** Told whether a postback was sent. */
public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
