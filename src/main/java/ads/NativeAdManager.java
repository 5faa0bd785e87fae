/*
 * Loads and renders one MAX native ad. load creates a loader whose NativeAdListener stores the
 * loaded ad and state back on this object. isReady checks that an ad was stored, and show renders
 * it into a fixed layout inside the given container. show needs a successful load first, because
 * it uses both adLoader and loadedAd. destroy releases the loaded ad and then the loader.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.code.bibleproject.R;
import binding.AdBinding;
import revenue.RevenueListener;

/**
 * Manages the lifecycle of an AppLovin MAX Native Ad.
 */
public final class NativeAdManager extends NativeAdBase {

    public MaxNativeAdLoader adLoader;
    public MaxAd loadedAd;
    /** Points the loader's listener back at this ad. */
    public final AdBinding binding = new AdBinding(this);

    @Override
    public void destroy() {
        MaxNativeAdLoader adLoader = this.adLoader;
        if (adLoader != null) {
            // The rendered ad is destroyed through the loader before the loader itself. loadedAd
            // is not cleared, so isReady still returns true afterwards.
            adLoader.destroy(loadedAd);
            this.adLoader.destroy();
            this.adLoader = null;
        }
    }

    @Override
    public void load(Activity activity) {
        adLoader = new MaxNativeAdLoader(adUnitId, activity);
        adLoader.setNativeAdListener(new NativeAdListener(this));
        adLoader.loadAd();
    }

    @Override
    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * @param container          The containing view group for the `Native Ad` view.
     * @param analyticsConverted passed on to the revenue listener
     */
    @Override
    public void show(ViewGroup container, String analyticsConverted, boolean unityPolicyConform) {
        // Set before rendering so that revenue for this display goes to a listener carrying the
        // given analytics value and type 5.
        adLoader.setRevenueListener(new RevenueListener(this, false, analyticsConverted, 5));
        Context context = container.getContext();

        //Define the ad layout
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_reward)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.root)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        //render
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, context);
        adLoader.render(maxNativeAdView, loadedAd);
        // Clearing first means only this ad is in the container when show is called again.
        container.removeAllViews(); // Remove all existing ads before adding new ad if any
        container.addView(maxNativeAdView);
        container.setVisibility(View.VISIBLE);

        NativeAdBase base = (NativeAdBase) binding.ad;
        String networkName = base.networkName;
        // Fires once and is then cleared, so a second show reports no impression unless a new
        // callback is set.
        AdCallback impressionCallback = base.impressionCallback;
        if (impressionCallback != null) {
            impressionCallback.onShown(base.placement, networkName, base.source);
            base.impressionCallback = null;
        }
        // Makes the body, icon, title and media views non-clickable, leaving the call-to-action
        // button clickable.
        if (unityPolicyConform) {
            maxNativeAdView.getBodyTextView().setClickable(false);
            maxNativeAdView.getIconImageView().setClickable(false);
            maxNativeAdView.getTitleTextView().setClickable(false);
            maxNativeAdView.getMediaContentViewGroup().setClickable(false);
        }
    }
}
