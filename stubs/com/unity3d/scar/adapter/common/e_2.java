// Stand-in for com.unity3d.scar.adapter.common.e_2 (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

/** A SCAR adapter: loads interstitial, rewarded and banner ads for the given ad metadata. */
public interface e_2<M> {
    void a(Context context, M metadata, ScarInterstitialAdHandler handler);

    void b(Context context, BannerView bannerView, M metadata, int height, int width, ScarBannerAdHandler handler);

    void c(Context context, M metadata, ScarRewardedAdHandler handler);
}
