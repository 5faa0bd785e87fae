// Stand-in for com.applovin.mediation.AppLovinExtras (AppLovin adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

import android.os.Bundle;

/** Builds the AppLovin adapter's request extras. */
public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
