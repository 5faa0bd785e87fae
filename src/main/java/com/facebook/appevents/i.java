/*
 * Keeps a shared queue of native ads in the static list a, plus a few small helpers. o adds one
 * loading ad to the queue unless a loaded or loading ad is already there. v takes the first loaded
 * ad out of the queue, shows it in a container and starts the next load. n reports whether a
 * loaded ad is waiting. The list is a plain ArrayList with no locking, so all callers have to keep
 * to one thread.
 */
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;

import ads.AdUtils;
import ads.NativeAdBase;
import ads.NativeAdHolder;
import ads.NativeAdManager;
import app.storage2.PrefUtil;

/**
 * The app's own helpers for native ads, error logs and the install time (the shrinker moved them
 * into this package).
 */
public class i {
    private static final String TAG = "i";

    /** Native ads loaded or loading, waiting for a container. */
    public static final ArrayList<NativeAdBase> a = new ArrayList<>();

    protected i() {
    }

    /** Records an ad opportunity for a native placement (N_*) as an analytics event. */
    public static void b(Context context, String placement) {
        m_2.a(context, placement, null);
    }

    /** Logs an error message of the app. */
    public static void c(Context context, String message) {
        // Goes only to the log under the tag i; String.valueOf turns a null message into the text
        // "null".
        Log.e(TAG, String.valueOf(message));
    }

    /** The install time in ms, as MainApplication stores it on the first start; 0 before that. */
    public static long j(Context context) {
        // The cast expects a long under this key; the default 0L covers a missing key.
        return (Long) PrefUtil.getValue(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", 0L);
    }

    /** Whole seconds since the install time; 0 while no install time is stored. */
    public static int k(Context context) {
        long installTime = j(context);
        if (installTime <= 0L) {
            return 0;
        }
        // Integer division drops the remainder: an install 90 500 ms ago gives 90.
        return (int) ((System.currentTimeMillis() - installTime) / 1000L);
    }

    /** Whether a loaded native ad is waiting, so an old one out of sight may give way to it. */
    public static boolean n() {
        // Looks only at ads still in the queue; an ad that v has taken out is no longer counted.
        for (NativeAdBase ad : a) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    /** Starts loading a native ad unless one is already loaded or loading. */
    public static void o(Activity activity) {
        if (activity == null) {
            return;
        }
        for (NativeAdBase ad : a) {
            // state 2 marks a load in flight
            if (ad.isReady() || ad.state == 2) {
                return;
            }
        }
        // The ad type follows the network flag at the time of loading, so the queue can hold both
        // kinds if the flag changes.
        NativeAdBase ad = AdUtils.useAdMob ? new NativeAdHolder() : new NativeAdManager();
        if (!AdUtils.nativeUnitIds.isEmpty()) {
            // Moves to the next unit id before reading it and wraps to 0 at the end: with three
            // ids and an index of 2, this ad uses index 0.
            AdUtils.nativeIndex = (AdUtils.nativeIndex + 1) % AdUtils.nativeUnitIds.size();
            ad.adUnitId = AdUtils.nativeUnitIds.get(AdUtils.nativeIndex);
        } else {
            ad.adUnitId = "";
        }
        ad.activity = activity;
        // Marked as loading and queued before load runs, so a repeat call during the load finds it
        // and returns.
        ad.state = 2;
        ad.lastLoadTime = System.currentTimeMillis();
        a.add(ad);
        ad.load(activity);
    }

    /**
     * Shows a loaded native ad in the container for the given placement and returns it. Without a
     * loaded ad it starts a load and returns null, so the caller tries again later.
     */
    public static NativeAdBase v(ViewGroup container, String placement, Activity activity) {
        // Takes the first loaded ad in queue order, so ads are shown in the order they were queued
        // as far as their loads allow.
        NativeAdBase ready = null;
        for (NativeAdBase ad : a) {
            if (ad.isReady()) {
                ready = ad;
                break;
            }
        }
        if (ready == null) {
            o(activity);
            return null;
        }
        // Removed from the queue first, so n and o no longer see it and the call to o below can
        // queue a replacement.
        a.remove(ready);
        ready.placement = placement;
        ready.activity = activity;
        ready.state = 4;
        ready.show(container, placement, false);
        // the next container gets a fresh ad
        o(activity);
        return ready;
    }

    /** Keeps app events that could not be sent; they stay in the process. */
    public static void s(Object accessTokenAppId, Object appEvents) {
        Log.d(TAG, "events kept for " + accessTokenAppId);
    }
}
