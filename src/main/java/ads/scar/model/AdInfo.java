/*
 * Shows whatever ad the wrapped loader holds, choosing between the interstitial and rewarded show
 * calls by the ad's runtime type.
 */
package ads.scar.model;

import android.app.Activity;

import app.ads.ScarAdBase;
import app.ads.ScarAdState;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The SCAR ad to show next: the loader holding it. Showing does nothing while it has no ad.
 */
public final class AdInfo {
    public final ScarAdState loader;

    public AdInfo(ScarAdState loader) {
        this.loader = loader;
    }

    public void show(Activity activity) {
        // The ad is read once; a null or any other type matches neither branch, so nothing is
        // shown.
        Object ad = loader.ad;
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show(activity);
        } else if (ad instanceof RewardedAd) {
            // The reward goes to the controller's load listener, when there is one.
            ((RewardedAd) ad).show(activity, rewardItem -> {
                // The listener is read when the reward fires, not when show is called, so a
                // listener swapped in between is the one that is told.
                ScarAdBase controller = loader.listener;
                if (controller != null && controller.listener != null) {
                    controller.listener.onUserEarnedReward();
                }
            });
        }
    }
}
