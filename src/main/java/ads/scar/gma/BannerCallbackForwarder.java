/*
 * Adapts each AdListener callback of the mobile ads SDK to the matching ScarBannerAdHandler
 * method, one for one. It keeps no state beyond the handler and the loader it belongs to. Events
 * reach the handler in the order the SDK raises them.
 */
package ads.scar.gma;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Banner listener of a SCAR banner loader: every event of the banner goes to the SCAR handler.
 */
public final class BannerCallbackForwarder extends AdListener {
    public final ScarBannerAdHandler handler;
    /** The banner loader this listener belongs to. */
    public final Object loader;

    public BannerCallbackForwarder(ScarBannerAdHandler handler, Object loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        handler.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure is reduced to its error code and its toString text before it reaches the
        // handler.
        handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public void onAdOpened() {
        handler.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        handler.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        handler.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        handler.onAdImpression();
    }
}
