/*
 * Shows the result block in two steps. showResult makes the card container visible with a 300 ms
 * fade from transparent to opaque, sets pendingLoad, then calls loadAd, which puts at most one
 * native ad into adContainer. nativeAd is the shared state: once it holds an ad, every later
 * loadAd returns at once. context must be an Activity, because loadAd casts it.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.appevents.i;

import settings.NotifyType;

/**
 * The result block of the daily-task result page: the container of the suggestion cards, the
 * page it belongs to, and the native ad shown under the cards.
 */
public final class ResultPageContext {
    /** The cards' container; it stays invisible until showResult. */
    public LinearLayout container;
    /** The result page (an Activity). */
    public Context context;
    /** The page type whose result this is; its own card is left out. */
    public NotifyType pageName;
    /** Set once the result is shown: from then on the ad may load. */
    public boolean pendingLoad;
    /**
     * Where the ad goes; while it is null, loadAd does nothing and nativeAd stays as it was.
     */
    public FrameLayout adContainer;
    /** The native ad in adContainer once one was shown (a NativeAdBase). */
    public Object nativeAd;

    /** Fades the cards in and starts the ad under them. */
    public void showResult() {
        container.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300L);
        container.startAnimation(fadeIn);
        // Set before loadAd, so the flag is already true when the ad request starts.
        pendingLoad = true;
        loadAd();
    }

    /** Shows a native ad under the cards when one is loaded; otherwise a load starts for later. */
    public void loadAd() {
        // A non-null nativeAd means an ad was already placed, so repeated calls never add a second
        // one.
        if (nativeAd != null || adContainer == null) {
            return;
        }
        // Throws ClassCastException if context is not an Activity.
        nativeAd = i.v(adContainer, "N_M_N_P_E", (Activity) context);
    }
}
