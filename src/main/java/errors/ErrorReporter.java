/*
 * Process-wide weak set of owners: report adds one, isDisabled checks membership, and callers skip
 * their guarded work while it answers true.
 */
package errors;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a failing part from failing again: once code of a class (or an object) has thrown, that
 * class or object counts as disabled and its guarded blocks are skipped for the rest of the
 * process.
 */
public final class ErrorReporter {
    /**
     * Weak keys let a disabled owner be collected and drop out; every access locks the set,
     * because WeakHashMap is not thread-safe.
     */
    private static final Set<Object> disabled = Collections.newSetFromMap(new WeakHashMap<>());

    private ErrorReporter() {
    }

    /** Whether the class or object has thrown before. */
    public static boolean isDisabled(Object owner) {
        synchronized (disabled) {
            return owner != null && disabled.contains(owner);
        }
    }

    /** Logs the error and disables the class or object it came from. */
    public static void report(Object owner, Throwable error) {
        // A null owner is neither recorded nor logged; reporting the same owner again logs again
        // but leaves the set unchanged.
        if (owner == null) {
            return;
        }
        synchronized (disabled) {
            disabled.add(owner);
        }
        Log.w("ErrorReporter", "disabled " + owner + " after an error", error);
    }
}
