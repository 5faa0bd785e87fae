/*
 * Loads rewarded ads for a unit through RewardedAd.load, with a load adapter of kind 0 and a
 * full-screen adapter of kind 1. Both target this controller and forward results and events to its
 * handler.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.dispatch3.ActionHandler;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdController extends ScarAdBase{

    public final ScarRewardedAdHandler handler;
    public final ScarAdState adState;
    public final RewardedLoadCallbackAdapter loadCallback;
    public final ActionHandler contentCallback;
    public final FullScreenCallbackAdapter fullScreenCallback;

    public ScarRewardedAdController(ScarRewardedAdHandler handler, ScarAdState adState) {
        loadCallback = new RewardedLoadCallbackAdapter(this, 0);
        contentCallback = new ActionHandler(this, 3);
        // On a successful load, the kind 0 load adapter attaches this callback to the ad, so show
        // events reach handler.
        fullScreenCallback = new FullScreenCallbackAdapter(this, 1);
        this.handler = handler;
        this.adState = adState;
    }

    /** Loads the ad of the unit with this controller's load callback. */
    @Override
    public void load(Context context, String adUnitId, AdRequest request) {
        RewardedAd.load(context, adUnitId, request, loadCallback);
    }
}
