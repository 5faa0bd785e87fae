// Stand-in for com.android.installreferrer.api.ReferrerDetails (Play Install Referrer library): a plain local replacement; no network, no SDK.
package com.android.installreferrer.api;

/** The install referrer of this app. */
public class ReferrerDetails {
    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
