/*
 * Forwards AppLovin MAX banner events to the callbacks of a BannerAdBase, which it reaches by
 * casting the target of the owner's impressionCallback. The loaded, displayed, load-failed and
 * clicked events each invoke the matching callback field when it is set. Display and click
 * callbacks also receive the activity, the network name and the tag. The other four events are
 * ignored.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import app.tracking.AppsFlyerInitCallback;
import app.events.AppCallbackHub;
import app.analytics.AppsFlyerStartCallback;
import app.listeners.TaggedListener;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final AppLovinBannerAd owner;

    public AppLovinBannerListener(AppLovinBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The banner whose callbacks run is the impressionCallback's target, not owner itself, so
        // that target must be a BannerAdBase or the cast fails.
        AppsFlyerInitCallback impressionCallback = owner.impressionCallback;
        String networkName = ad.getNetworkName();
        QuizCallback adCallback = ((BannerAdBase) impressionCallback.target).adCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppsFlyerInitCallback impressionCallback = owner.impressionCallback;
        if (impressionCallback != null) {
            String networkName = maxAd.getNetworkName();
            BannerAdBase banner = (BannerAdBase) impressionCallback.target;
            AppsFlyerStartCallback showCallback = banner.showCallback;
            // When no show callback is set, the display event is dropped.
            if (showCallback != null) {
                showCallback.onAdDisplayed(banner.activity, networkName, banner.tag);
            }
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

        AppsFlyerInitCallback impressionCallback = owner.impressionCallback;
        if (impressionCallback != null) {
            maxError.getMessage();
            // The failure carries no error details to the callback; it only signals that the
            // request failed.
            TaggedListener failCallback = ((BannerAdBase) impressionCallback.target).failCallback;
            if (failCallback != null) {
                failCallback.invoke();
            }
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        AppsFlyerInitCallback impressionCallback = owner.impressionCallback;
        if (impressionCallback != null) {
            String networkName = maxAd.getNetworkName();
            BannerAdBase banner = (BannerAdBase) impressionCallback.target;
            AppCallbackHub clickCallback = banner.clickCallback;
            if (clickCallback != null) {
                clickCallback.onAdClicked(banner.activity, networkName, banner.tag);
            }
        }
    }

    /**
     * Left empty: display failures, hiding, expanding and collapsing trigger no callback.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }
}
