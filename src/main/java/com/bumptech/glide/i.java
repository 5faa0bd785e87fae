/*
 * A lifecycle listener that copies start and stop into started. On destroy it marks itself
 * destroyed and removes itself from d, so no further callbacks reach it.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Tracks image requests of one screen by its lifecycle: d is that lifecycle. started tells whether
 * requests may run.
 */
public class i implements LifecycleListener {
    public final Lifecycle d;
    public boolean started;
    public boolean destroyed;

    public i(Lifecycle lifecycle) {
        this.d = lifecycle;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        // A destroyed screen is also not started; destroyed is never cleared afterwards.
        started = false;
        destroyed = true;
        d.removeListener(this);
    }
}
