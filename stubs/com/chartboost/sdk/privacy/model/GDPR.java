// Stand-in for com.chartboost.sdk.privacy.model.GDPR (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.privacy.model;

/** The GDPR consent. */
public final class GDPR extends DataUseConsent {
    public GDPR(GDPR_CONSENT consent) {
        super("gdpr", consent.getValue());
    }

    /** Behavioral or non-behavioral advertising. */
    public enum GDPR_CONSENT {
        NON_BEHAVIORAL("0"),
        BEHAVIORAL("1");

        private final String value;

        GDPR_CONSENT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
