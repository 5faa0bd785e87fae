/*
 * Wraps one MaxAppOpenAd. load creates a new ad with a listener and starts loading it. show2
 * attaches a revenue listener and shows the ad only when it is ready. destroy2 detaches all
 * listeners, destroys the ad and clears the field, so isReady then returns false.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import app.bridge.MultiDelegate;
import app.bridge.TaggedHolder;

/**
 * Manages the lifecycle of an AppLovin MAX App Open Ad.
 */
public final class AppOpenAdManager extends AdController {
    public MaxAppOpenAd appOpenAd;

    public AppOpenAdManager(int defaultLocationId) {
        super(defaultLocationId);
    }

    @Override
    public boolean isReady() {
        MaxAppOpenAd appOpenAd = this.appOpenAd;
        return appOpenAd != null && appOpenAd.isReady();
    }

    @Override
    public void destroy2() {
        MaxAppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            try {
                appOpenAd.setListener(null);
                this.appOpenAd.setRevenueListener(null);
                this.appOpenAd.setRequestListener(null);
                this.appOpenAd.setAdReviewListener(null);
                this.appOpenAd.destroy();
            } catch (Exception ignored) {
            }
            this.appOpenAd = null;
        }
    }

    @Override
    public void load(Activity activity) {
        // Overwrites the field without destroying an earlier ad; destroy2 is what releases one.
        appOpenAd = new MaxAppOpenAd(adUnitId, activity);
        appOpenAd.setListener(new TaggedHolder(this, 2));
        appOpenAd.loadAd();
    }

    @Override
    public void show2(Activity activity) {
        if (!isReady()) {
            return;
        }
        // The revenue listener is attached only at show time, so revenue is reported only for ads
        // shown through this method.
        appOpenAd.setRevenueListener(new MultiDelegate(this, 7));
        appOpenAd.showAd();
    }
}
