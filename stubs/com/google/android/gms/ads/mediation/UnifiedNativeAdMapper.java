// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/** Carries an adapter's native ad assets to the SDK. */
public class UnifiedNativeAdMapper {
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private Bundle extras = new Bundle();
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    private Object adChoicesContent;
    private Object videoController;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setOverrideImpressionRecording(boolean override) {
        this.overrideImpressionRecording = override;
    }

    public void setOverrideClickHandling(boolean override) {
        this.overrideClickHandling = override;
    }

    /** Sets the AdChoices content. */
    public void zzd(Object adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    /** Sets the video controller. */
    public void zze(Object videoController) {
        this.videoController = videoController;
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }
}
