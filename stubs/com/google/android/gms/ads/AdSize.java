// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
