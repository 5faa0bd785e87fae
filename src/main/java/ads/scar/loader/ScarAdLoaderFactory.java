/*
 * Builds and starts SCAR ad loaders for banner, interstitial and rewarded requests, picking one of
 * three loader families by the mode fixed at construction. Each load method casts the shared
 * source field to the type its mode expects: ConfigHolder for 0, QueryInfoHolder for 1,
 * AdRequestFactory for any other value. So source must hold the matching type before the first
 * load call. Every loader gets the constructor's listener and a forwarder wrapping the caller's
 * handler, and the finished loader is wrapped in a runnable passed to b_2.w. Interstitial and
 * rewarded loads also pass this factory into a DeferredTask, with a distinct code for each mode
 * and ad kind.
 */
package ads.scar.loader;

import android.content.Context;

import androidx.lifecycle.z_2;

import app.ads.ScarGenericAdLoader;
import app.ads.ScarGenericBannerLoader;
import app.ads.ScarInterstitialAdController;
import app.ads.ScarRewardedAdController;
import app.ads4.AdRequestFactory;
import app.config.ConfigHolder;
import app.db.schema.DeferredTask;
import app.util.AdapterData;

import ads.scar.banner.BannerTask;
import ads.scar.gma.BannerCallbackForwarder;
import ads.scar.gma.InterstitialCallbackForwarder;
import ads.scar.gma.RewardedCallbackForwarder;
import ads.scar.gma.ScarBannerLoader;
import ads.scar.gma.ScarInterstitialLoader;
import ads.scar.model.AdInfo;
import ads.scar.model.AdRequestInfo;
import ads.scar.query.AdEventForwarderOne;
import ads.scar.query.AdEventForwarderTwo;
import ads.scar.query.AdLoaderOne;
import ads.scar.query.ViewHandler;
import ads.scar.signals.QueryInfoHolder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

public final class ScarAdLoaderFactory implements e_2<AdRequestInfo> {
    /**
     * Selects the loader family in all three load methods: 0, 1, or any other value for the
     * generic loaders.
     */
    public final int mode;
    public final ConcurrentHashMap cache;
    /**
     * Untyped on purpose of the switch: each branch casts it, so a value of the wrong type fails
     * with ClassCastException at the first load call in that mode. In mode 1 a null value fails on
     * the queryInfos lookup instead.
     */
    public Object source;
    /**
     * Shared by every loader this factory creates, across all three ad kinds.
     */
    public final c_2 callback;
    public AdapterData adapterData;
    /**
     * TaskRunner task 22 calls show on this, so it must be set before that task runs.
     */
    public AdInfo adInfo;

    public ScarAdLoaderFactory(c_2 adapterListener, int mode) {
        this.mode = mode;
        this.cache = new ConcurrentHashMap<>();
        this.callback = adapterListener;
    }

    /**
     * Banner load: builds the mode's loader, copies the view and size onto it, and gives it a
     * fresh AdView and a forwarder before handing it off, so the queued runnable sees a fully set
     * loader.
     */
    @Override
    public final void b(Context context, BannerView bannerView, AdRequestInfo adRequestInfo, int bannerHeight, int bannerWidth, ScarBannerAdHandler scarBannerAdHandler) {
        switch (this.mode) {
            case 0:
                // Mode 0 reads its settings from a ConfigHolder in source.
                ScarBannerLoader scarBannerLoader = new ScarBannerLoader(context, adRequestInfo, (ConfigHolder) this.source, this.callback, 1);
                scarBannerLoader.bannerView = bannerView;
                scarBannerLoader.bannerHeight = bannerHeight;
                scarBannerLoader.bannerWidth = bannerWidth;
                // A new AdView is made from the given context for each request, so banners do not
                // share a view.
                scarBannerLoader.adView = new AdView(context);
                // The forwarder wraps both the caller's handler and this loader, so loader events
                // reach the handler.
                scarBannerLoader.listener = new BannerCallbackForwarder(scarBannerAdHandler, scarBannerLoader);
                // Handoff comes last, after every field above is set, so the runnable never sees a
                // half-built loader.
                com.facebook.applinks.b_2.w(new TaskRunnable(scarBannerLoader, 0));
                break;
            case 1:
                // Mode 1 looks up the QueryInfo stored for this request's placement id in the
                // holder's queryInfos map.
                QueryInfo queryInfo = (QueryInfo) ((QueryInfoHolder) this.source).queryInfos.get(adRequestInfo.placementId);
                ViewHandler viewHandler = new ViewHandler(context, adRequestInfo, queryInfo, this.callback);
                viewHandler.bannerView = bannerView;
                viewHandler.bannerHeight = bannerHeight;
                viewHandler.bannerWidth = bannerWidth;
                viewHandler.adView = new AdView(context);
                viewHandler.listener = new BannerCallbackForwarder(scarBannerAdHandler, viewHandler);
                com.facebook.applinks.b_2.w(new z_2(viewHandler, 26));
                break;
            default:
                // Any mode other than 0 or 1 uses the generic banner loader built from an
                // AdRequestFactory.
                ScarGenericBannerLoader scarGenericBannerLoader = new ScarGenericBannerLoader(context, adRequestInfo, (AdRequestFactory) this.source, this.callback, 0);
                scarGenericBannerLoader.bannerView = bannerView;
                scarGenericBannerLoader.bannerHeight = bannerHeight;
                scarGenericBannerLoader.bannerWidth = bannerWidth;
                scarGenericBannerLoader.adView = new AdView(context);
                scarGenericBannerLoader.listener = new BannerCallbackForwarder(scarBannerAdHandler, scarGenericBannerLoader);
                com.facebook.applinks.b_2.w(new BannerTask(scarGenericBannerLoader, 0));
                break;
        }
    }

    /**
     * Interstitial load: same three-way split as banner loading. The DeferredTask gets this
     * factory, the loader and the request, with code 3, 15 or 18 per mode.
     */
    @Override
    public final void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        switch (this.mode) {
            case 0:
                // The same loader class serves rewarded loads; the last argument is 0 here and 1
                // in the rewarded method.
                ScarInterstitialLoader scarInterstitialLoader = new ScarInterstitialLoader(context, adRequestInfo, (ConfigHolder) this.source, this.callback, 0);
                scarInterstitialLoader.listener = new InterstitialCallbackForwarder(scarInterstitialAdHandler, scarInterstitialLoader);
                com.facebook.applinks.b_2.w(new DeferredTask(this, scarInterstitialLoader, adRequestInfo, 3));
                break;
            case 1:
                // Mode 1 again fetches the QueryInfo kept for the request's placement id.
                QueryInfo queryInfo = (QueryInfo) ((QueryInfoHolder) this.source).queryInfos.get(adRequestInfo.placementId);
                AdLoaderOne adLoaderOne = new AdLoaderOne(context, adRequestInfo, queryInfo, this.callback, 0);
                adLoaderOne.listener = new AdEventForwarderOne(scarInterstitialAdHandler, adLoaderOne);
                com.facebook.applinks.b_2.w(new DeferredTask(this, adLoaderOne, adRequestInfo, 15));
                break;
            default:
                ScarGenericAdLoader scarGenericAdLoader = new ScarGenericAdLoader(context, adRequestInfo, (AdRequestFactory) this.source, this.callback, 0);
                scarGenericAdLoader.listener = new ScarInterstitialAdController(scarInterstitialAdHandler, scarGenericAdLoader);
                com.facebook.applinks.b_2.w(new DeferredTask(this, scarGenericAdLoader, adRequestInfo, 18));
                break;
        }
    }

    /**
     * Rewarded load mirrors the interstitial method. It passes 1 instead of 0 as the loaders' last
     * argument, uses rewarded forwarders, and uses DeferredTask codes 4, 16 and 19.
     */
    @Override
    public final void c(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        switch (this.mode) {
            case 0:
                ScarInterstitialLoader scarInterstitialLoader = new ScarInterstitialLoader(context, adRequestInfo, (ConfigHolder) this.source, this.callback, 1);
                scarInterstitialLoader.listener = new RewardedCallbackForwarder(scarRewardedAdHandler, scarInterstitialLoader);
                com.facebook.applinks.b_2.w(new DeferredTask(this, scarInterstitialLoader, adRequestInfo, 4));
                break;
            case 1:
                QueryInfo queryInfo = (QueryInfo) ((QueryInfoHolder) this.source).queryInfos.get(adRequestInfo.placementId);
                AdLoaderOne adLoaderOne = new AdLoaderOne(context, adRequestInfo, queryInfo, this.callback, 1);
                adLoaderOne.listener = new AdEventForwarderTwo(scarRewardedAdHandler, adLoaderOne);
                com.facebook.applinks.b_2.w(new DeferredTask(this, adLoaderOne, adRequestInfo, 16));
                break;
            default:
                ScarGenericAdLoader scarGenericAdLoader = new ScarGenericAdLoader(context, adRequestInfo, (AdRequestFactory) this.source, this.callback, 1);
                scarGenericAdLoader.listener = new ScarRewardedAdController(scarRewardedAdHandler, scarGenericAdLoader);
                com.facebook.applinks.b_2.w(new DeferredTask(this, scarGenericAdLoader, adRequestInfo, 19));
                break;
        }
    }
}
