// Stand-in for com.chartboost.sdk.privacy.model.COPPA (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.privacy.model;

/** The COPPA flag. */
public final class COPPA extends DataUseConsent {
    public COPPA(boolean isChildDirected) {
        super("coppa", isChildDirected);
    }
}
