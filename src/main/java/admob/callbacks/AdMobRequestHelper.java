package admob.callbacks;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;

/** A helper class to create AdMob ad requests. */
public final class AdMobRequestHelper {

  /** The singleton instance. */
  public static AdMobRequestHelper instance;

  public static final Object LOCK = new Object();

  /** Constructs a {@link AdMobRequestHelper} if necessary and returns the singleton instance. */
  public static AdMobRequestHelper getInstance() {
    // The check and the creation run under LOCK, so two threads calling at once cannot each build
    // their own instance.
    synchronized (LOCK) {
      if (instance == null) {
        instance = new AdMobRequestHelper();
      }
    }
    return instance;
  }


  /**
   * Creates an {@link AdRequest} using the {@code mediationAdConfiguration} passed in to the
   * adapter.
   */
  public static AdRequest createAdRequest(
      MediationAdConfiguration mediationAdConfiguration
    ) {
    // Build a RequestConfiguration with the COPPA, age of consent, and max ad content rating
    // from the MediationAdConfiguration.
    RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
    configBuilder.setTagForChildDirectedTreatment(
        mediationAdConfiguration.taggedForChildDirectedTreatment());
    configBuilder.setTagForUnderAgeOfConsent(
        mediationAdConfiguration.taggedForUnderAgeTreatment());
    configBuilder.setMaxAdContentRating(mediationAdConfiguration.getMaxAdContentRating());
    MobileAds.setRequestConfiguration(configBuilder.build());

    // Mediation extras are attached as the network extras bundle keyed by AdMobAdapter, so the
    // request carries whatever extras the mediation configuration supplied.
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    adRequestBuilder.addNetworkExtrasBundle(
        AdMobAdapter.class, mediationAdConfiguration.getMediationExtras());

    return adRequestBuilder.build();
  }
}
