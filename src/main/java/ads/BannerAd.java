/*
 * Builds a Google Mobile Ads banner at the standard BANNER size with the unit id from
 * PrefRemoteConfig, adds it to the container, wires its ad and paid-event listeners and requests
 * an ad right away; the AppLovin banner instead waits for layout. destroy releases the view.
 */
package ads;

import android.view.ViewGroup;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ads.AdListenerAdapter;
import app.listeners.TaggedListener;

// ====================== AdMob Banner ======================
public final class BannerAd extends BannerAdBase {

    public AdView bannerView;
    public String adUnitId;

    @Override
    public final BannerAdBase load(QuizActivity activity, ViewGroup viewGroup) {
        bannerView = new AdView(activity);
        // AdSize.BANNER is 320 by 50 dp.
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(PrefRemoteConfig.getAdMobBADUnit(activity));
        // The view is added before loadAd so it already sits in the hierarchy when the ad arrives.
        viewGroup.addView(bannerView);

        bannerView.setAdListener(new AdListenerAdapter(this, 1));
        bannerView.setOnPaidEventListener(new TaggedListener(this, 2));
        bannerView.loadAd(AdRequestFactory.buildAdRequest(2));
        return this;
    }

    @Override
    public final void destroy() {
        if (bannerView != null) {
            // Any error from the SDK's destroy is ignored so the fields below are still cleared.
            try { bannerView.destroy(); } catch (Exception ignored) {}
            adUnitId = "";
            bannerView = null;
        }
    }
}
