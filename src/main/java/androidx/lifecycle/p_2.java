package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class p_2 extends tasks.SuspendTask implements Function2 {
    public final LifecycleCoroutineScopeImpl j;
    public Object i;

    public p_2(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, callbacks.ResumeCallback completion) {
        super(2, completion);
        this.j = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final callbacks.ResumeCallback create(Object value, callbacks.ResumeCallback completion) {
        // Each call builds a fresh instance and stores the received scope in i for invokeSuspend.
        p_2 continuation = new p_2(this.j, completion);
        continuation.i = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        p_2 continuation = (p_2) create((scopes.TaskScope) first, (callbacks.ResumeCallback) second);
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        timing.TimeTracker.checkResult(result);
        scopes.TaskScope taskScope = (scopes.TaskScope) this.i;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.j;
        o_2 lifecycle = lifecycleCoroutineScopeImpl.b;
        // Enum order decides this check. The scope is registered with the lifecycle only at
        // INITIALIZED or later. Otherwise the task's context is cancelled with no cause. The cast
        // requires the lifecycle to be a w_2.
        if (((w_2) lifecycle).d.compareTo(n_2.INITIALIZED) >= 0) {
            lifecycle.a(lifecycleCoroutineScopeImpl);
        } else {
            scopes.ScopeSupport.cancel(taskScope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
