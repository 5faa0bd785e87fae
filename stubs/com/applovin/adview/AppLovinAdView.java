// Stand-in for com.applovin.adview.AppLovinAdView (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

/** An AppLovin ad view; an empty frame here. */
public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
