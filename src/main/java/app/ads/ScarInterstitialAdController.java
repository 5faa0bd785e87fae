/*
 * Loads interstitial ads for a unit through InterstitialAd.load, pairing a handler and shared ad
 * state with a load adapter and a full-screen adapter that both target this controller with kind
 * 0.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialAdController extends ScarAdBase {
    public final ScarInterstitialAdHandler handler;
    public final ScarAdState adState;
    public final LoadCallbackAdapter loadCallback;
    public final FullScreenCallbackAdapter showCallback;

    public ScarInterstitialAdController(final ScarInterstitialAdHandler handler, final ScarAdState adState) {
        this.loadCallback = new LoadCallbackAdapter(this, 0);
        // The adapter only stores this reference and reads handler later, when an event arrives,
        // so it may be built before handler is assigned.
        this.showCallback = new FullScreenCallbackAdapter(this, 0);
        this.handler = handler;
        this.adState = adState;
    }

    /** Loads the ad of the unit with this controller's load callback. */
    @Override
    public void load(Context context, String adUnitId, AdRequest request) {
        InterstitialAd.load(context, adUnitId, request, loadCallback);
    }
}
