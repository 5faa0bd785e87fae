/*
 * Turns a coroutine completion into the matching outcome of a CallbackToFutureAdapter completer,
 * so a ListenableFuture ends the same way as its Deferred. The handler runs once the job is
 * complete, and cause is null when the job succeeded.
 */
package completion;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Completion handler of a coroutine job; mode says where the outcome goes. Mode 2 hands the
 * outcome of a Deferred to the completer of the future made from it (AppUtils.toListenableFuture).
 */
public final class CompletionForwarder implements Function1<Throwable, Unit> {
    public final int mode;
    public final Object target;
    public final Object source;

    public CompletionForwarder(int mode, Object target, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        switch (mode) {
            case 2: {
                CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) target;
                // A cancelled job cancels the future, a failed one fails it, and a finished one
                // passes its value on.
                if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else if (cause != null) {
                    completer.setException(cause);
                } else {
                    // getCompleted can be called here because the handler runs only after the job
                    // has completed without failure.
                    completer.set(((Deferred<Object>) source).getCompleted());
                }
                break;
            }
            // Any other mode does nothing and returns.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
