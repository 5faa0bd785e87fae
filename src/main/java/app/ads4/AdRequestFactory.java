package app.ads4;

import app.ads.QueryInfo2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
  /**
   * Must be set before newBuilder or buildRequest; a null config throws NullPointerException
   * there.
   */
  public QueryInfo2 config;

  /** Builds an ad request carrying the given ad string */
  public final AdRequest buildRequest(String response) {
    // Each call starts from a fresh builder, so no ad string carries over between requests.
    return newBuilder().setAdString(response).build();
  }

  public final AdRequest.Builder newBuilder() {
    AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(config.requestAgent);
    // AdMob extras tagging the request with its query info type
    return builder.addNetworkExtrasBundle(AdMobAdapter.class,
        com.google.android.gms.internal.measurement.a_2.d("query_info_type", "requester_type_5"));
  }
}
