/*
 * Pairs a key with a weak reference. Once the referent is collected, the reference is put on the
 * queue, and the strongly held key still names the entry to drop.
 */
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a resource in use, queued once the resource is collected so its key can be
 * removed. key identifies the resource.
 */
public final class CleanupReference extends WeakReference<Object> {
    public final Object key;

    public CleanupReference(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
