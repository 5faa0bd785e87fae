/*
 * One AdMob AdListener that serves two ad types, chosen by kind. Each callback casts target to the
 * type its kind implies and forwards the event to that object's callback fields. Banner callbacks
 * stay in place and fire on every event. A native ad's failure and click callbacks are taken out
 * before they run, so each fires only once per assignment. Banner impressions and clicks are
 * reported with the activity, the adapter's class name and the banner's tag.
 */
package app.ads;

import ads.AdCallback;
import ads.AdEventCallback;
import ads.BannerAd;
import ads.BannerAdBase;
import ads.NativeAdBase;
import ads.QuizCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/**
 * AdMob ad listener of the app's own ads. kind 1: a BannerAd; its events go to the banner's
 * callbacks as the MAX banner listener passes them. Any other kind: a native ad (NativeAdBase),
 * whose loads arrive through the native-ad callback; here only failures and clicks are handled.
 */
public final class AdListenerAdapter extends AdListener {
    public final Object target;
    public final int kind;

    public AdListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The adapter that filled the banner, or "" before a load. */
    private String bannerNetwork() {
        // Casts to BannerAd for its bannerView; only the kind 1 paths call this method.
        BannerAd banner = (BannerAd) target;
        ResponseInfo info = banner.bannerView == null ? null : banner.bannerView.getResponseInfo();
        // Both getResponseInfo and the class name may be null, and each null falls through to the
        // empty name.
        String name = info == null ? null : info.getMediationAdapterClassName();
        return name == null ? "" : name;
    }

    @Override
    public void onAdLoaded() {
        // For any kind but 1 this returns at once, and the impression callback below does the
        // same.
        if (kind != 1) {
            return;
        }
        // Not cleared after firing, so every load reports again.
        QuizCallback adCallback = ((BannerAdBase) target).adCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
    }

    @Override
    public void onAdImpression() {
        if (kind != 1) {
            return;
        }
        BannerAdBase banner = (BannerAdBase) target;
        if (banner.showCallback != null) {
            // The adapter name is read when the impression happens, after the load has filled in
            // the response info.
            banner.showCallback.onAdDisplayed(banner.activity, bannerNetwork(), banner.tag);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (kind == 1) {
            BannerAdBase banner = (BannerAdBase) target;
            if (banner.failCallback != null) {
                banner.failCallback.invoke();
            }
            return;
        }
        // A failed native load puts the ad back to not loaded, runs its failure callback once
        // and releases the ad.
        NativeAdBase base = (NativeAdBase) target;
        // 1 is the not-loaded state. It is set before the failure callback, so that callback
        // already sees the ad as not loaded.
        base.state = 1;
        AdEventCallback loadFailedCallback = base.loadFailedCallback;
        if (loadFailedCallback != null) {
            // Cleared before the call, so a callback that starts a new load and sets a new failure
            // callback keeps that new one.
            base.loadFailedCallback = null;
            loadFailedCallback.invoke();
        }
        // reset() runs only after the failure callback has run.
        base.reset();
    }

    @Override
    public void onAdClicked() {
        if (kind == 1) {
            BannerAdBase banner = (BannerAdBase) target;
            if (banner.clickCallback != null) {
                banner.clickCallback.onAdClicked(banner.activity, bannerNetwork(), banner.tag);
            }
            return;
        }
        // Only the first click is reported until a new callback is assigned.
        NativeAdBase base = (NativeAdBase) target;
        AdCallback clickCallback = base.clickCallback;
        if (clickCallback != null) {
            base.clickCallback = null;
            // Placement, network name and source are read from the ad at the moment of the click.
            clickCallback.onClicked(base.placement, base.networkName, base.source);
        }
    }
}
