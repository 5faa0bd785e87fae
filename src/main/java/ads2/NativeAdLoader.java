/*
 * Holds a native load's callback and, once NativeAdLoadedListener succeeds, the adCallback that
 * onSuccess returns. The configuration argument is not kept.
 */
package ads2;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

public final class NativeAdLoader {
    public MediationNativeAdCallback adCallback;
    public final MediationAdLoadCallback loadCallback;

    public NativeAdLoader(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.loadCallback = mediationAdLoadCallback;
    }
}
