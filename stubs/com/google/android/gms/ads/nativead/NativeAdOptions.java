// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.nativead;

/** Options of a native request. */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int adChoicesPlacement;
    private final boolean requestMultipleImages;

    NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    public static final class Builder {
        int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        boolean requestMultipleImages;

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
