/*
 * Ties a coroutine scope to a Lifecycle. The context passed in becomes the scope's context, and
 * every lifecycle event checks whether the state has reached DESTROYED.
 */
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * A coroutine scope bound to a lifecycle b: once the lifecycle is destroyed the scope is
 * cancelled and stops observing it.
 */
public final class LifecycleCoroutineScopeImpl implements LifecycleEventObserver, CoroutineScope {
    public final Lifecycle b;
    private final CoroutineContext context;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext context) {
        this.b = lifecycle;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // DESTROYED is the lowest State, so <= 0 holds only once the lifecycle is destroyed. The
        // observer is removed before the context's job is cancelled, so no later event reaches a
        // cancelled scope.
        if (b.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            b.removeObserver(this);
            JobKt.cancel(context, null);
        }
    }
}
