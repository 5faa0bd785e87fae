package androidx.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class p_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScopeImpl j;
    public Object i;

    public p_2(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation completion) {
        super(2, completion);
        this.j = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance and stores the received scope in i for invokeSuspend.
        p_2 continuation = new p_2(this.j, completion);
        continuation.i = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        p_2 continuation = (p_2) create((CoroutineScope) first, (Continuation) second);
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope taskScope = (CoroutineScope) this.i;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.j;
        Lifecycle lifecycle = lifecycleCoroutineScopeImpl.b;
        // Enum order decides this check. The scope is registered with the lifecycle only at
        // INITIALIZED or later. Otherwise the task's context is cancelled with no cause. The cast
        // requires the lifecycle to be a LifecycleRegistry.
        if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(lifecycleCoroutineScopeImpl);
        } else {
            JobKt.cancel(taskScope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
