/*
 * A Runnable that starts the full-screen load of the held ScarAdState on whatever thread runs it.
 * The factory, request and kind are stored with it, but run() reads only the loader.
 */
package app.db.schema;

import app.ads.ScarAdState;

/**
 * Posted task that starts a SCAR full-screen load. The kind tells which factory mode and ad type
 * built it (3, 15, 18 interstitial; 4, 16, 19 rewarded); every kind starts the loader the same way.
 */
public final class DeferredTask implements Runnable {
    public final Object factory;
    public final ScarAdState loader;
    public final Object request;
    public final int kind;

    public DeferredTask(Object factory, ScarAdState loader, Object request, int kind) {
        this.factory = factory;
        this.loader = loader;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load();
    }
}
