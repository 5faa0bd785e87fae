/*
 * Adds a suppressed exception through Throwable.addSuppressed, found by reflection, and does
 * nothing when that method is absent; also supplies a DefaultSuppressor.
 */
package suppression

import suppressor.DefaultSuppressor
import suppressor.Suppressor

open class SuppressionHandler() {
    constructor(ignored: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableSuppressionLookup.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createSuppressor(): Suppressor = DefaultSuppressor()
}
