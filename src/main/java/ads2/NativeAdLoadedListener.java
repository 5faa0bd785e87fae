/*
 * Turns a loaded NativeAd into a NativeAdMapper and completes the native load on its
 * NativeAdLoader. Text fields, rating, store, price, advertiser and extras are copied, and the
 * icon is wrapped as a NativeAdImage. The callback returned by onSuccess is saved as the loader's
 * adCallback.
 */
package ads2;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader holder;

    public NativeAdLoadedListener(NativeAdLoader nativeAdLoader) {
        this.holder = nativeAdLoader;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdMapper nativeAdMapper = new NativeAdMapper();
        // The mapper keeps the source ad so that its recordImpression can forward to it.
        nativeAdMapper.nativeAd = nativeAd;
        nativeAdMapper.setHeadline(nativeAd.getHeadline());
        nativeAdMapper.setBody(nativeAd.getBody());
        nativeAdMapper.setCallToAction(nativeAd.getCallToAction());
        nativeAdMapper.setStarRating(nativeAd.getStarRating());
        nativeAdMapper.setStore(nativeAd.getStore());
        // The icon is optional, so it is mapped only when the ad carries one.
        if (nativeAd.getIcon() != null) {
            nativeAdMapper.setIcon(new NativeAdImage(nativeAd.getIcon().getDrawable(), nativeAd.getIcon().getUri(), nativeAd.getIcon().getScale()));
        }
        nativeAdMapper.setAdvertiser(nativeAd.getAdvertiser());
        // The icon also serves as the only image.
        ArrayList<com.google.android.gms.ads.formats.NativeAd.Image> arrayList = new ArrayList<>();
        if (nativeAd.getIcon() != null) {
            arrayList.add(new NativeAdImage(nativeAd.getIcon().getDrawable(), nativeAd.getIcon().getUri(), nativeAd.getIcon().getScale()));
        }
        // An ad without an icon yields an empty list, not null.
        nativeAdMapper.setImages(arrayList);
        nativeAdMapper.setPrice(nativeAd.getPrice());
        nativeAdMapper.setExtras(nativeAd.getExtras());
        // Both overrides are false, unlike the native path in AdListenerAdapter, so the mapper
        // does not claim impression recording or click handling for itself.
        nativeAdMapper.setOverrideImpressionRecording(false);
        nativeAdMapper.setOverrideClickHandling(false);
        NativeAdLoader nativeAdLoader = this.holder;
        // onSuccess receives the mapper, and its result is kept for later events on this ad.
        nativeAdLoader.adCallback = (MediationNativeAdCallback) nativeAdLoader.loadCallback.onSuccess(nativeAdMapper);
    }
}
