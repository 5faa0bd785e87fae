/*
 * Base for full-screen ad holders: subclasses supply isReady, load, show2 and destroy2, while this
 * class keeps the per-ad state they share, such as unit id, network name, placement, load times
 * and the listener slots that load and show callbacks read and clear. The constructor picks the
 * AdState that goes with the type, and reset returns the holder to its starting state before the
 * subclass releases its ad.
 */
package ads;

import android.app.Activity;

public abstract class AdController {
    public final Object callbacks;
    public final int adType;
    public String adUnitId;
    /**
     * Is 1 after construction and after reset; AppOpenLoadCallback sets it to 3 when a load
     * succeeds.
     */
    public int state;
    public String networkName;
    public String placement;
    public long lastLoadTime;
    public Action onSuccessCallback;
    public Object impressionListener;
    public Object successListener;
    public Action onErrorCallback;
    public Object dismissListener;
    public Object clickListener;
    public long loadedTime;

    /**
     * Type 1 passes 1 to AdState and every other type passes 0; state starts at 1 either way.
     */
    public AdController(int type) {
        adType = type;
        switch (type) {
            case 1:
                state = 1;
                callbacks = new AdState(this, 1);
                break;
            default:
                state = 1;
                callbacks = new AdState(this, 0);
                break;
        }
    }

    public abstract boolean isReady();

    public abstract void load(Activity activity);

    public abstract void show2(Activity activity);

    public abstract void destroy2();

    /**
     * Sets network name and placement to empty strings, not null, then calls destroy2 so the
     * subclass drops its loaded ad; every adType takes the same steps.
     */
    public final void reset() {
        switch (adType) {
            case 0:
                state = 1;
                networkName = "";
                placement = "";
                destroy2();
                break;
            default:
                state = 1;
                networkName = "";
                placement = "";
                destroy2();
                break;
        }
    }
}
