// Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** The older native ad type; only its image asset is used. */
public abstract class NativeAd {
    /** One image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
