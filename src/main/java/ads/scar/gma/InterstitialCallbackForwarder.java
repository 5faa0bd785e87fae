/*
 * Loads an interstitial with InterstitialAd.load. The outcome arrives on loadCallback, an adapter
 * built around this object, and a second adapter built the same way is kept for full-screen
 * events. Both adapters are created before handler is assigned, so their constructors must not
 * read it.
 */
package ads.scar.gma;

import android.content.Context;
import app.ads.FullScreenCallbackAdapter;
import app.ads.LoadCallbackAdapter;
import app.ads.ScarAdBase;
import app.ads.ScarAdState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Interstitial controller of the GMA path: forwards load and show events to the SCAR handler.
 */
public final class InterstitialCallbackForwarder extends ScarAdBase {
    public final ScarInterstitialAdHandler handler;
    public final ScarAdState adState;
    public final LoadCallbackAdapter loadCallback;
    public final FullScreenCallbackAdapter fullScreenCallback;

    /**
     * The state arrives as a ScarInterstitialLoader and is kept under its ScarAdState supertype.
     */
    public InterstitialCallbackForwarder(ScarInterstitialAdHandler handler, ScarInterstitialLoader adState) {
        this.loadCallback = new LoadCallbackAdapter(this, 1);
        this.fullScreenCallback = new FullScreenCallbackAdapter(this, 5);
        this.handler = handler;
        this.adState = adState;
    }

    @Override
    public void load(Context context, String adUnitId, AdRequest request) {
        // The result comes later on loadCallback rather than as a return value, so this call
        // returns at once.
        InterstitialAd.load(context, adUnitId, request, loadCallback);
    }
}
