/*
 * Maps keys to cleanup references and keeps the queue those references are meant to arrive on;
 * cleanUp drops a key only while it still maps to the given reference.
 */
package database;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cleanup.CleanupReference;

/**
 * Keeps weak references to resources in use, by key. When a resource is collected, its reference
 * arrives on referenceQueue and cleanUp removes its key. threadFlag marks the thread that drains
 * the queue.
 */
public final class DatabaseHolder {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
    public final Map<Object, CleanupReference> active = new ConcurrentHashMap<>();

    /**
     * Removes the entry of a collected reference, unless the key was reused meanwhile.
     */
    public void cleanUp(CleanupReference reference) {
        // The two-argument remove leaves a key alone when a newer reference was stored under it; a
        // null key throws NullPointerException, since ConcurrentHashMap allows none.
        active.remove(reference.key, reference);
    }
}
