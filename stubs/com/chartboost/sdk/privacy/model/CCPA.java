// Stand-in for com.chartboost.sdk.privacy.model.CCPA (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.privacy.model;

/** The CCPA consent. */
public final class CCPA extends DataUseConsent {
    public CCPA(CCPA_CONSENT consent) {
        super("us_privacy", consent.getValue());
    }

    /** Whether the sale of data is allowed. */
    public enum CCPA_CONSENT {
        OPT_OUT_SALE("1YY-"),
        OPT_IN_SALE("1YN-");

        private final String value;

        CCPA_CONSENT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
