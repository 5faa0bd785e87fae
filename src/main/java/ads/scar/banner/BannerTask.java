/*
 * Runnable wrapper, so a banner load can be posted. run calls the loader's load on whichever
 * thread runs the task.
 */
package ads.scar.banner;

import ads.scar.gma.ScarBannerLoader;

/**
 * Posted task that starts a SCAR banner load. kind 0 is the only kind.
 */
public final class BannerTask implements Runnable {
    public final ScarBannerLoader loader;
    public final int kind;

    public BannerTask(ScarBannerLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load();
    }
}
