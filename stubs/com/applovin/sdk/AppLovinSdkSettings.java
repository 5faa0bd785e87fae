// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

/** SDK settings; only muting is kept. */
public final class AppLovinSdkSettings {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
