// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** The media of a native ad; the stand-in has none. */
public interface MediaContent {
    boolean hasVideoContent();
}
