/*
 * Loads a Google Mobile Ads native ad with AdLoader and renders it into a container using the
 * qz_view_admob_native layout. load hands the ad and its events to MultiTypeCallback and
 * AdListenerAdapter, and isReady only checks that nativeAd is set. show binds the headline, media,
 * body, call-to-action and icon and replaces the container's content. It then fires the pending
 * impression callback once and can make parts of the ad unclickable. destroy releases the ad.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdListenerAdapter;
import app.callback.MultiTypeCallback;
import app.callback.TaskDispatcher;

// ====================== Native Ad ======================
public final class NativeAdHolder extends NativeAdBase {

    public NativeAd nativeAd;

    @Override
    public final boolean isReady() {
        // Only checks that an ad is present; show needs this to be true because it uses nativeAd
        // at once.
        return nativeAd != null;
    }

    @Override
    public final void show(ViewGroup container, String placementName, boolean disableClicks) {
        // The placement name given to show is handed to the paid-event listener together with this
        // holder.
        nativeAd.setOnPaidEventListener(new TaskDispatcher(1, this, placementName));

        // The layout is inflated with attachToRoot false so the view can be added once it is
        // filled; the views registered below must exist in this layout or the casts fail.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.qz_view_admob_native, container, false);
        NativeAd ad = this.nativeAd;

        adView.setMediaView(adView.findViewById(R.id.vw_native_media));
        adView.setHeadlineView(adView.findViewById(R.id.txt_native_title));
        adView.setBodyView(adView.findViewById(R.id.txt_native_des));
        adView.setCallToActionView(adView.findViewById(R.id.btn_native_action));
        adView.setIconView(adView.findViewById(R.id.img_native_icon));

        // Headline
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // Media
        adView.getMediaView().setMediaContent(ad.getMediaContent());

        // Body
        if (ad.getBody() == null) {
            // Body, call to action and icon are optional in a native ad, and missing ones are
            // hidden rather than left empty.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        // CTA
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // Icon
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Registers the filled view with the ad once all assets are bound, so the SDK tracks
        // impressions and clicks on it.
        adView.setNativeAd(ad);
        // Any previous ad view is removed, so the container holds one ad at a time.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);

        // Notify the pending callback once, then clear it
        NativeAdBase holder = (NativeAdBase) this.actionHandler.target;
        // The holder is whatever actionHandler's target is, and the callback gets that holder's
        // activity, tag and unit id.
        String holderTag = holder.tag;
        AdEventCallback impressionCallback = holder.impressionCallback;
        if (impressionCallback != null) {
            impressionCallback.onEvent(holder.activity, holderTag, holder.adUnitId);
            holder.impressionCallback = null;
        }

        // Make the ad's views non-clickable when requested
        if (disableClicks) {
            // Only the body, icon, headline and media are made unclickable; the call-to-action
            // button keeps its clicks.
            View body = adView.getBodyView();
            if (body != null) body.setClickable(false);

            View icon = adView.getIconView();
            if (icon != null) icon.setClickable(false);

            View headline = adView.getHeadlineView();
            if (headline != null) headline.setClickable(false);

            View media = adView.getMediaView();
            if (media != null) media.setClickable(false);
        }
    }

    @Override
    public final void load(Activity activity) {
        // placement is passed as the ad unit id, so it must hold one before load is called.
        new AdLoader.Builder(activity, this.placement)
                .forNativeAd(new MultiTypeCallback(this, 1))
                .withAdListener(new AdListenerAdapter(this, 2))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .setRequestMultipleImages(true)
                        .build())
                .build()
                .loadAd(AdRequestFactory.buildAdRequest(3));
    }

    @Override
    public final void destroy() {
        // Destroying and nulling the ad makes a second call a no-op and keeps isReady false until
        // another ad is set.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
            this.nativeAd = null;
        }
    }
}
