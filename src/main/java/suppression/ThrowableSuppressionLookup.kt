package suppression

import java.lang.reflect.Method

/**
 * Null when Throwable has no public addSuppressed taking exactly one Throwable.
 */
internal object ThrowableSuppressionLookup {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        addSuppressedMethod = throwableMethods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // Looked up as well, but the result is not kept.
        throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }
}
