/*
 * Loads a rewarded ad with RewardedAd.load. The outcome arrives on a RewardedLoadCallbackAdapter
 * built around this object, and a FullScreenCallbackAdapter is kept for show events. Both are
 * created before handler is assigned, so neither constructor may read it.
 */
package ads.scar.gma;

import android.content.Context;
import app.ads.FullScreenCallbackAdapter;
import app.ads.RewardedLoadCallbackAdapter;
import app.ads.ScarAdBase;
import app.ads.ScarAdState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Rewarded controller of the GMA path: forwards load and show events to the SCAR handler.
 */
public final class RewardedCallbackForwarder extends ScarAdBase {
    public final ScarRewardedAdHandler handler;
    public final ScarAdState adState;
    public final RewardedLoadCallbackAdapter loadCallback;
    public final FullScreenCallbackAdapter fullScreenCallback;

    /**
     * Like the interstitial path, this takes a ScarInterstitialLoader as its state and stores it
     * as a ScarAdState.
     */
    public RewardedCallbackForwarder(ScarRewardedAdHandler handler, ScarInterstitialLoader adState) {
        this.loadCallback = new RewardedLoadCallbackAdapter(this, 2);
        this.fullScreenCallback = new FullScreenCallbackAdapter(this, 6);
        this.handler = handler;
        this.adState = adState;
    }

    @Override
    public void load(Context context, String adUnitId, AdRequest request) {
        // Returns at once; the rewarded ad, or the load error, arrives later on loadCallback.
        RewardedAd.load(context, adUnitId, request, loadCallback);
    }
}
