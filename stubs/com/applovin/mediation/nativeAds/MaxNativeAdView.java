// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A MAX native ad view: the binder's layout, inflated, with its asset views looked up. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        this.mainView = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    public TextView getTitleTextView() {
        return findViewById(binder.titleTextViewId);
    }

    public TextView getBodyTextView() {
        return findViewById(binder.bodyTextViewId);
    }

    public ImageView getIconImageView() {
        return findViewById(binder.iconImageViewId);
    }

    public ViewGroup getMediaContentViewGroup() {
        return findViewById(binder.mediaContentViewGroupId);
    }
}
