/*
 * Passes MAX rewarded-ad events to the RewardedAdState reached through the manager's flow. A
 * successful load sets state 3 and the load time, a display sets state 4, and a failed load sets
 * state 1 and resets. The load, display, click and load-failure callbacks each fire at most once
 * per assignment and are then cleared. Both a hidden ad and a failed display call flow.onHidden,
 * and the reward event calls flow.onRewarded, so the flow follows the same close path whether or
 * not the ad showed.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import flow.RewardFlow;

/**
 * Listener for rewarded ad events of a {@link RewardedAdState}.
 */
public final class RewardedAdCallbacks implements MaxRewardedAdListener {

    public final RewardedAdState manager;

    public RewardedAdCallbacks(RewardedAdState manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        String networkName = ad.getNetworkName();
        RewardedAdState manager = this.manager;
        // Kept on the manager so the later display and click callbacks can report it.
        manager.networkName = networkName;
        RewardedAdState target = (RewardedAdState) manager.flow.ad;
        target.state = 3;
        target.loadedTime = System.currentTimeMillis();
        AdEventCallback loadedCallback = target.loadedCallback;
        if (loadedCallback != null) {
            loadedCallback.report(networkName);
            target.loadedCallback = null;
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load.
        error.getCode();
        error.getMessage();
        RewardedAdState target = (RewardedAdState) manager.flow.ad;
        target.state = 1;
        // Here reset() runs before the failure callback, the reverse of the native listener's
        // order.
        target.reset();
        AdEventCallback loadFailedCallback = target.loadFailedCallback;
        if (loadFailedCallback != null) {
            loadFailedCallback.invoke();
            target.loadFailedCallback = null;
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Rewarded ad failed to display.
        error.getCode();
        error.getMessage();
        // Handled as a close, so the flow runs the same hide handling even though the ad never
        // appeared.
        manager.flow.onHidden();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        RewardedAdState manager = this.manager;
        RewardFlow flow = manager.flow;
        // Uses the name stored at load time, not the MaxAd passed to this method.
        String networkName = manager.networkName;
        RewardedAdState target = (RewardedAdState) flow.ad;
        target.state = 4;
        AdEventCallback displayedCallback = target.displayedCallback;
        if (displayedCallback != null) {
            displayedCallback.report(networkName);
            target.displayedCallback = null;
        }
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        RewardedAdState manager = this.manager;
        RewardFlow flow = manager.flow;
        String networkName = manager.networkName;
        RewardedAdState target = (RewardedAdState) flow.ad;
        AdEventCallback clickCallback = target.clickCallback;
        if (clickCallback != null) {
            clickCallback.report(networkName);
            target.clickCallback = null;
        }
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // rewarded ad is hidden
        manager.flow.onHidden();
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // The user should be rewarded
        manager.flow.onRewarded();
    }
}
