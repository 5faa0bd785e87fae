/*
 * Holds the interstitial ad flow, the quiz preferences and the text-size values as static state. s
 * starts a load on the shared controller in a. z shows that ad, or, when nothing is loaded, runs
 * the close action at once and starts a load. Both go through interstitial, which creates the
 * controller only once. The controller's state field carries the flow: 2 while loading and 4 once
 * shown.
 */
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;

import ads.Action;
import ads.AdController;
import ads.AdUtils;
import ads.InterstitialAdHolder;
import ads.OneShotRevenueListener;
import app.ads3.AdThresholdConfig;
import app.ads3.RevenueTracker;
import app.storage2.PrefUtil;

/**
 * The app's own interstitial helpers (the shrinker moved them into this package), the quiz
 * settings stored in "fn_qz", and the reader's text-size steps.
 */
public final class g_2 {

    /** The interstitial controller; created on first use. State 4 means it is on screen. */
    public static AdController a;

    /**
     * Reader text sizes in px: f is the base size (set by ModelBible from a dimension), the others
     * are 5 px steps below (e, d) and above (g, h, i_2, j) it.
     */
    public static float d;
    public static float e;
    public static float f;
    public static float g;
    public static float h;
    public static float i_2;
    public static float j;

    private g_2() {
    }

    /** The quiz level the player has reached (1 for a new player). */
    public static int i(Context context) {
        // The cast expects an Integer under this key; a missing key returns the default of 1.
        return (Integer) PrefUtil.getValue(context, "fn_qz", "kn_qz_lv", 1);
    }

    /** Whether the quiz background music is on (on by default). */
    public static boolean j(Context context) {
        return (Boolean) PrefUtil.getValue(context, "fn_qz", "kn_qz_mu", Boolean.TRUE);
    }

    /** Whether the quiz sound effects are on (on by default). */
    public static boolean k(Context context) {
        return (Boolean) PrefUtil.getValue(context, "fn_qz", "kn_qz_sd", Boolean.TRUE);
    }

    /** Whether an interstitial is loaded and can be shown now. */
    public static boolean l(Activity activity) {
        // The activity is not used; a controller that was never created counts as not ready, and
        // this call does not create one.
        return a != null && a.isReady();
    }

    /** Starts loading an interstitial unless one is loaded or loading. */
    public static void s(Activity activity) {
        if (activity == null) {
            return;
        }
        // The first call creates the controller, which also picks its unit id.
        AdController controller = interstitial();
        // state 2 marks a load in flight; a failed load puts the state back to 1
        if (controller.isReady() || controller.state == 2) {
            return;
        }
        // Marked as loading before load is called, so a second call made during the load returns
        // early instead of starting another.
        controller.state = 2;
        controller.lastLoadTime = System.currentTimeMillis();
        controller.load(activity);
    }

    /**
     * Shows the interstitial for the given placement. onShown runs when it is on screen, onClosed
     * when it is gone. Without a loaded ad, onClosed runs at once (so the caller's flow goes on)
     * and a load starts.
     */
    public static void z(Activity activity, String placement, Action onShown, Action onClosed) {
        AdController controller = interstitial();
        if (!controller.isReady()) {
            if (onClosed != null) {
                onClosed.invoke();
            }
            s(activity);
            return;
        }
        // The placement and both actions are stored on the one shared controller, so each show
        // overwrites those of the one before.
        controller.placement = placement;
        controller.onSuccessCallback = onShown;
        controller.dismissListener = onClosed;
        // the paid event of this show goes to the revenue totals as an interstitial's
        controller.impressionListener = (OneShotRevenueListener) (revenue, currency, precision, networkName, adUnitId,
                networkPlacement, adTag) -> RevenueTracker.getInstance(activity).onRevenue("Inter", networkName, adUnitId,
                networkPlacement, revenue, currency, precision, adTag);
        // The state and the show time are set before show2, so they are already in place when the
        // controller's callbacks run.
        controller.state = 4;
        AdUtils.lastInterstitialShown = System.currentTimeMillis();
        // Counts the show under the "Inter" key, the same key that the revenue callback above
        // reports under.
        AdThresholdConfig.thresholds.onAdShown("Inter");
        controller.show2(activity);
    }

    /** Creates the interstitial controller for the network in use, with the next unit id. */
    private static AdController interstitial() {
        if (a == null) {
            // 0 selects the AdMob ad, any other type the MAX one
            a = new InterstitialAdHolder(AdUtils.useAdMob ? 0 : 1);
            if (!AdUtils.interstitialUnitIds.isEmpty()) {
                // The index moves before it is read: with ids [A, B] and an index of 0, the
                // controller gets B; the choice is made once, when the controller is created.
                AdUtils.interstitialIndex = (AdUtils.interstitialIndex + 1) % AdUtils.interstitialUnitIds.size();
                a.adUnitId = AdUtils.interstitialUnitIds.get(AdUtils.interstitialIndex);
            } else {
                // With no ids the controller gets an empty unit id.
                a.adUnitId = "";
            }
        }
        return a;
    }
}
