/*
 * Stores the mediation configuration and the load callback passed at construction. adHolder and
 * activity start null and are filled in later, while the ad loads and shows. Being abstract, the
 * class leaves MediationAppOpenAd's showAd to its subclasses.
 */
package adbase;

import android.app.Activity;

import adcore.AdHandlerHolder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/**
 * Base of a mediated app-open ad: keeps the request's configuration and load callback, the
 * activity it shows in and the network's loaded handler. Subclasses show the ad.
 */
public abstract class AppOpenAdBase implements MediationAppOpenAd {
    public final MediationAppOpenAdConfiguration configuration;
    /**
     * The type parameters fix the load contract: onSuccess is handed this ad and returns the
     * MediationAppOpenAdCallback that show events go to.
     */
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    /** Null until the network's ad has loaded. */
    public AdHandlerHolder adHolder;
    /** The activity the ad is shown over. */
    public Activity activity;

    public AppOpenAdBase(MediationAppOpenAdConfiguration configuration,
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }
}
