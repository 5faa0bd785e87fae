// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** A MAX rewarded ad: loads at once, a show reports displayed, the reward, then hidden. */
public class MaxRewardedAd extends MaxFullscreenAd {
    public MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    /** A rewarded ad for the unit. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Builds a new ad on every call, while the SDK hands back one shared instance per ad unit
        // id.
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void showAd(Activity activity) {
        show();
    }

    @Override
    protected void onDisplayed(MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) {
            // One unit, the reward a stand-in ad grants.
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                @Override
                public String getLabel() {
                    return "";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
        }
    }
}
