/*
 * Loads and shows a Google Mobile Ads app-open ad through the AdController contract. The loaded ad
 * lives in a static field that AppOpenLoadCallback fills, so all instances share one ad: isReady,
 * show2 and destroy2 on any holder act on the same object.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import app.bridge.TaggedHolder;
import app.ads.FullScreenCallbackAdapter;

public final class AppOpenAdHolder extends AdController {

    public static AppOpenAd appOpenAd;

    public AppOpenAdHolder(int type) {
        super(type);
    }

    @Override
    public final boolean isReady() {
        // Returns true as soon as the load callback stores an ad; no expiry is checked here.
        return appOpenAd != null;
    }

    @Override
    public final void load(Activity activity) {
        // The ad arrives asynchronously in AppOpenLoadCallback, and adUnitId must be set before
        // this call.
        AppOpenAd.load(
                activity,
                adUnitId,
                AdRequestFactory.buildAdRequest(1),
                new AppOpenLoadCallback(this)
        );
    }

    @Override
    public final void show2(Activity activity) {
        // Listeners are attached just before each show so that they point at this holder; when
        // nothing is loaded the call does nothing.
        if (isReady()){
            appOpenAd.setOnPaidEventListener(new TaggedHolder(this, 1));
            appOpenAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 3));
            appOpenAd.show(activity);
        }
    }

    @Override
    public final void destroy2() {
        if (appOpenAd != null) {
            // Errors while detaching are swallowed so the static reference is still cleared.
            try {
                appOpenAd.setFullScreenContentCallback(null);
                appOpenAd.setOnPaidEventListener(null);
            } catch (Exception e) {

            }
            appOpenAd = null;
        }
    }
}
