// Stand-in for com.unity3d.services.banners.BannerView (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** A Unity banner view; an empty frame here. */
public class BannerView extends FrameLayout {
    /**
     * Unity's also takes placement and size.
     */
    public BannerView(Context context) {
        super(context);
    }
}
