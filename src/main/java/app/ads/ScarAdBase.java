package app.ads;

import android.content.Context;

import adlisteners.AdLoadListener;

import com.google.android.gms.ads.AdRequest;

/**
 * A SCAR full-screen ad controller: it loads its ad with its own load callback and tells its
 * listener when the ad is ready.
 */
public abstract class ScarAdBase {
    /** Told when the ad has loaded; may stay null. */
    public AdLoadListener listener;

    /** Loads the ad of the unit with the controller's load callback. */
    public abstract void load(Context context, String adUnitId, AdRequest request);
}
