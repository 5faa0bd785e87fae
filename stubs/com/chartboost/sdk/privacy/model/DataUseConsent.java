// Stand-in for com.chartboost.sdk.privacy.model.DataUseConsent (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.privacy.model;

/** A privacy consent handed to the SDK. */
public abstract class DataUseConsent {
    private final String privacyStandard;
    private final Object consent;

    protected DataUseConsent(String privacyStandard, Object consent) {
        this.privacyStandard = privacyStandard;
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return privacyStandard;
    }

    public Object getConsent() {
        return consent;
    }
}
