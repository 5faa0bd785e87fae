/*
 * Relays ad SDK events to one of two receivers, depending on which constructor built the object.
 * In mode 0 both fields hold AdManagerBannerAd objects: load results go to the listener's
 * loadCallback, and later events go to the adCallback that a successful load returns. In mode 1
 * each event goes to a MediationNativeListener, passed along with the AbstractAdViewAdapter. The
 * banner paths for closed, impression and clicked read adCallback, which is set only in
 * onAdLoaded, so they need a successful load first. The zza, zzb and zzc methods always cast
 * listener to MediationNativeListener, so they belong to mode 1.
 */
package ads2;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.a_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgr;

public final class AdListenerAdapter extends AdListener implements zzi, zzg, zzf {
    // 0: banner ad events, 1: native ad events
    public final int mode;
    /**
     * In mode 0 this is the banner handed to onSuccess; in mode 1 it is the AbstractAdViewAdapter
     * passed with every native event.
     */
    public final Object adapter;
    /**
     * The object that receives events: an AdManagerBannerAd in mode 0, a MediationNativeListener
     * in mode 1.
     */
    public final Object listener;

    private final void reset() {
    }

    private final void release() {
    }

    /**
     * Banner mode. The first argument receives the events and owns the callbacks; the second is
     * the ad reported back on success.
     */
    public AdListenerAdapter(AdManagerBannerAd adManagerBannerAd, AdManagerBannerAd adManagerBannerAd2) {
        super();
        this.mode = 0;
        this.listener = adManagerBannerAd;
        this.adapter = adManagerBannerAd2;
    }

    /**
     * Native mode. Every event is forwarded to the listener together with this adapter.
     */
    public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        super();
        this.mode = 1;
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationNativeListener;
    }

    /**
     * In banner mode the SDK message is only logged, and the load callback gets a fixed message,
     * so the LoadAdError details go no further. In native mode the error object itself is
     * forwarded.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Log.e("===", "Banner Failed" + loadAdError.getMessage());
                ((AdManagerBannerAd) this.listener).loadCallback.onFailure("No fill.");
                return;
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) this.adapter, loadAdError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
                ((AdManagerBannerAd) this.listener).adCallback.onAdClosed();
                return;
            default:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.adapter);
                return;
        }
    }

    /**
     * Banner mode ignores this event; its opened report is sent from onAdImpression instead.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.adapter);
                return;
        }
    }

    /**
     * Only banner mode acts here. onSuccess receives the adapter object and returns the callback
     * stored as adCallback, which every later banner event uses. Native mode ignores this event
     * because native loads arrive through zza.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                Log.e("===", "Banner Loaded");
                ((AdManagerBannerAd) this.listener).adCallback = (MediationBannerAdCallback) ((AdManagerBannerAd) this.listener).loadCallback.onSuccess((AdManagerBannerAd) this.adapter);
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                // Banner mode reports an opened event and then an impression, in that order, both
                // to the stored adCallback.
                AdManagerBannerAd adManagerBannerAd = (AdManagerBannerAd) this.listener;
                adManagerBannerAd.adCallback.onAdOpened();
                adManagerBannerAd.adCallback.reportAdImpression();
                return;
            default:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.adapter);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                ((AdManagerBannerAd) this.listener).adCallback.reportAdClicked();
                return;
            default:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.adapter);
                return;
        }
    }

    @Override // com.google.android.gms.ads.formats.zzi
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        // Copies each asset of the loaded UnifiedNativeAd into a fresh mapper, then hands the
        // mapper to the native listener.
        UnifiedNativeAdMapper mapper = new a_2();
        mapper.setHeadline(unifiedNativeAd.zzh());
        mapper.setImages(unifiedNativeAd.zzk());
        mapper.setBody(unifiedNativeAd.zzf());
        mapper.setIcon(unifiedNativeAd.zzb());
        mapper.setCallToAction(unifiedNativeAd.zzg());
        mapper.setAdvertiser(unifiedNativeAd.zze());
        mapper.setStarRating(unifiedNativeAd.zzc());
        mapper.setStore(unifiedNativeAd.zzj());
        mapper.setPrice(unifiedNativeAd.zzi());
        mapper.zzd(unifiedNativeAd.zzd());
        // With both flags true, the mapper rather than the SDK is declared responsible for
        // recording impressions and handling clicks.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) this.adapter, mapper);
    }

    /**
     * Forwards both arguments unchanged to the listener's zze, together with the adapter.
     */
    @Override // com.google.android.gms.ads.formats.zzg
    public void zzb(zzbgr zzbgrVar, String str) {
        ((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) this.adapter, zzbgrVar, str);
    }

    /**
     * Forwards the argument unchanged to the listener's zzd, together with the adapter.
     */
    @Override // com.google.android.gms.ads.formats.zzf
    public void zzc(zzbgr zzbgrVar) {
        ((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) this.adapter, zzbgrVar);
    }
}
