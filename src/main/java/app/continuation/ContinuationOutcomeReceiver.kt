/*
 * Adapts a one-shot success-or-error callback to a coroutine Continuation. The inherited
 * AtomicBoolean serves as a "done" flag, so only the first onResult or onError call resumes the
 * continuation.
 */
package app.continuation

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A `OutcomeReceiver` that delegates to a `Continuation`.
 */
internal class ContinuationOutcomeReceiver(
    private val continuation: Continuation<Any?>
) : AtomicBoolean(false), OutcomeReceiver<Any?, Throwable> {

    override fun onError(error: Throwable) {
        // The compare-and-set lets exactly one callback win. Any later call to either method is
        // ignored, so the continuation is never resumed twice.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: Any?) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
