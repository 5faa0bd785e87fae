/*
 * Keeps one rewarded ad and its load and show state for either SDK, chosen by adType: 0 means a
 * Google RewardedAd and any other value a MaxRewardedAd, both held in the untyped ad field. It
 * owns an ActionDispatcher and a RewardFlow created with this state. It also has one-shot callback
 * slots for load, display, click and dismiss events. isReady reports whether the held ad can be
 * shown, and reset returns everything to the idle state.
 */
package ads;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.callback.TaskDispatcher;
import app.dispatch.ActionDispatcher;
import app.tracking.AppsFlyerInitCallback;
import flow.RewardFlow;

// ====================== Rewarded Ads ======================
public final class RewardedAdState {

    public final int adType;
    public String networkName;
    public Object ad;
    public final ActionDispatcher dispatcher;
    /** The show flow: reward and end of the show go to the app's rewarded flow. */
    public final RewardFlow flow;
    /** One-shot callbacks of the ad's events; each is cleared after it runs once. */
    public AdEventCallback clickCallback;
    public AdEventCallback loadListener;
    public AdEventCallback loadedCallback;
    public AdEventCallback loadFailedCallback;
    public AdEventCallback displayedCallback;
    public AdCallback showCallback;
    public AdCallback onReadyListener;
    public AdCallback onLoadedListener;
    public AdCallback onDismissListener;
    public AdCallback onFailListener;
    public AppsFlyerInitCallback adListener;
    public String placement;
    public long loadStartTime;
    public int state;
    public String adUnitId;
    public long lastLoadTime;
    public long loadedTime;
    public TaskDispatcher rewardListener;

    /**
     * Starts at state 1 with an empty network name and placement, matching what reset restores.
     */
    public RewardedAdState(int type) {
        this.adType = type;
        this.state = 1;
        this.dispatcher = new ActionDispatcher(this, 3);
        this.flow = new RewardFlow(this);
        this.isLoading = false;
        this.networkName = "";
        this.placement = "";
    }

    public final boolean isReady() {
        switch (adType) {
            case 0:
                return ad != null;
            default:
                // A MAX object can exist before it has an ad, so readiness also asks the SDK.
                return ad != null && ((MaxRewardedAd) ad).isReady();
        }
    }

    /**
     * Clears loadedTime and isLoading so the next load starts from scratch, then detaches the held
     * ad's listeners and ignores any exceptions.
     */
    public final void reset() {
        this.state = 1;
        this.isLoading = false;
        this.loadedTime = 0L;
        this.networkName = "";
        switch (adType) {
            case 0:
                if (ad != null) {
                    try {
                        ((RewardedAd) ad).setFullScreenContentCallback(null);
                        ((RewardedAd) ad).setOnPaidEventListener(null);
                    } catch (Exception ignored) {}
                    // For a Google ad the reference is cleared even if detaching threw.
                    ad = null;
                }
                break;
            default:
                if (ad != null) {
                    try {
                        ((MaxRewardedAd) ad).setListener(null);
                        ((MaxRewardedAd) ad).setRevenueListener(null);
                        ((MaxRewardedAd) ad).setRequestListener(null);
                        ((MaxRewardedAd) ad).setAdReviewListener(null);
                        ad = null;
                    } catch (Exception ignored) {}
                }
                break;
        }
    }

    /**
     * Declared after the constructor but set there like any other field; the constructor and reset
     * set it to false.
     */
    public boolean isLoading;
}
