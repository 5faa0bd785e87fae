/*
 * Mapper over a newer-API NativeAd that forwards impression recording to that ad and ignores
 * clicks.
 */
package ads2;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
    public NativeAd nativeAd;

    @Override // com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
    public final void handleClick(View view) {
    }

    @Override // com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
    public final void recordImpression() {
        // nativeAd must be assigned before this runs, as NativeAdLoadedListener does right after
        // construction. The extras bundle passed on is empty.
        this.nativeAd.recordImpression(new Bundle());
    }
}
