package ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.dispatch3.ActionHandler;

public abstract class NativeAdBase {
    public AdEventCallback impressionCallback;
    /** The listeners of the request this ad was loaded for (its revenue listener may be null). */
    public final AdCallbacks callbacks = new AdCallbacks();
    public AdCallback showCallback;
    /**
     * Built with this at construction. NativeAdHolder.show reads its target back as a
     * NativeAdBase.
     */
    public final ActionHandler actionHandler = new ActionHandler(this, 6);
    public String adUnitId;
    public String placement;
    public AdEventCallback rewardCallback;
    public AdCallback dismissCallback;
    public AdEventCallback loadCallback;
    public int state = 1;
    public AdEventCallback clickCallback;
    public long loadedTime;
    public long lastLoadTime;
    public Activity activity;
    public String tag = "";
    /** The network that filled the loaded ad. */
    public String networkName;
    /** Where the ad is shown, passed to its shown and clicked callbacks. */
    public String source;
    /** Runs once when a load fails; cleared after it runs. */
    public AdEventCallback loadFailedCallback;

    public abstract boolean isReady();

    public abstract void show(ViewGroup viewGroup, String str, boolean z);

    public abstract void load(Activity activity);

    public abstract void destroy();

    /**
     * Clears state and tag but leaves placement and adUnitId untouched, then calls the subclass
     * destroy.
     */
    public final void reset() {
        this.state = 1;
        this.tag = "";
        destroy();
    }
}
