// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants. */
public interface RewardItem {
    int getAmount();

    String getType();
}
