/*
 * Stores the five values given at construction in final public fields, where the heartbeat work
 * can read them. The class holds no other state and runs nothing itself.
 */
package app.heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

import app.container.ComponentContainer;
import deferred.DeferredValue;

/**
 * Records one heartbeat a day per app key. Its state is stored under storageKey; the consumers
 * tell whether any component wants heartbeats; work runs on backgroundExecutor.
 */
public final class HeartBeatController {
    public final Context applicationContext;
    public final String storageKey;
    public final ComponentContainer.Provider consumers;
    public final DeferredValue userAgentPublisher;
    public final Executor backgroundExecutor;

    public HeartBeatController(Context context, String storageKey, ComponentContainer.Provider consumers,
            DeferredValue userAgentPublisher, Executor backgroundExecutor) {
        this.applicationContext = context;
        this.storageKey = storageKey;
        this.consumers = consumers;
        this.userAgentPublisher = userAgentPublisher;
        this.backgroundExecutor = backgroundExecutor;
    }
}
