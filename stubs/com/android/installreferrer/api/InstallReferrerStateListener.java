// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Play Install Referrer library): a plain local replacement; no network, no SDK.
package com.android.installreferrer.api;

/** Told whether the referrer service connected. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
