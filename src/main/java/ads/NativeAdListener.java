/*
 * Receives MAX native-ad loader events and writes the outcome onto the NativeAdBase reached
 * through the manager's binding. A successful load sets state 3 with the load time and network
 * name; a failed load sets state 1 and calls reset. Each event fires its callback if one is set.
 * The failure and click callbacks are cleared after firing, but the load callback is kept.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import binding.AdBinding;

/**
 * Listener for the native ad loader events of a {@link NativeAdManager}.
 */
public final class NativeAdListener extends MaxNativeAdListener {

    public final NativeAdManager manager;

    public NativeAdListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView adView, final MaxAd ad) {
        super.onNativeAdLoaded(adView, ad);
        // Storing the ad on the manager makes isReady return true and gives show the ad to render.
        manager.loadedAd = ad;
        AdBinding binding = manager.binding;

        String networkName = ad.getNetworkName();
        // The network name saved here is what the click and impression callbacks report later.
        NativeAdBase base = (NativeAdBase) binding.ad;
        base.state = 3;
        base.loadedTime = System.currentTimeMillis();
        base.networkName = networkName;
        AdCallback loadCallback = base.loadCallback;
        if (loadCallback != null) {
            loadCallback.onLoaded(networkName);
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        AdBinding binding = manager.binding;

        error.getMessage();
        NativeAdBase base = (NativeAdBase) binding.ad;
        base.state = 1;
        AdEventCallback loadFailedCallback = base.loadFailedCallback;
        if (loadFailedCallback != null) {
            loadFailedCallback.invoke();
            // Cleared so this callback fires once per assignment; reset() still runs on every
            // failure.
            base.loadFailedCallback = null;
        }
        base.reset();
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        super.onNativeAdClicked(ad);

        NativeAdBase base = (NativeAdBase) manager.binding.ad;
        String networkName = base.networkName;
        AdCallback clickCallback = base.clickCallback;
        if (clickCallback != null) {
            // Fires once; later clicks on the same ad report nothing until a new callback is
            // assigned.
            clickCallback.onClicked(base.placement, networkName, base.source);
            base.clickCallback = null;
        }
    }
}
