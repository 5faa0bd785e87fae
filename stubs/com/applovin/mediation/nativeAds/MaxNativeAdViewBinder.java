// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdViewBinder (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.nativeAds;

/** Names the layout of a MAX native ad view and the ids of its asset views. */
public final class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int iconImageViewId;
    final int mediaContentViewGroupId;
    final int optionsContentViewGroupId;
    final int callToActionButtonId;

    MaxNativeAdViewBinder(Builder builder) {
        this.layoutResourceId = builder.layoutResourceId;
        this.titleTextViewId = builder.titleTextViewId;
        this.bodyTextViewId = builder.bodyTextViewId;
        this.iconImageViewId = builder.iconImageViewId;
        this.mediaContentViewGroupId = builder.mediaContentViewGroupId;
        this.optionsContentViewGroupId = builder.optionsContentViewGroupId;
        this.callToActionButtonId = builder.callToActionButtonId;
    }

    public static final class Builder {
        final int layoutResourceId;
        int titleTextViewId;
        int bodyTextViewId;
        int iconImageViewId;
        int mediaContentViewGroupId;
        int optionsContentViewGroupId;
        int callToActionButtonId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            this.titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            this.bodyTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            this.iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            this.mediaContentViewGroupId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            this.optionsContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            this.callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
