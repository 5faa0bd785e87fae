/*
 * Holds the providers and the values of one multi-valued result; both can be reached from several
 * threads, so the provider set is concurrent and values is volatile.
 */
package slots;

import app.container.ComponentContainer;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of values filled from providers. Until its values are first read (values is null) the
 * providers are kept; after that the value of each new provider is added at once.
 */
public final class ResultSlot {
    public final Set<ComponentContainer.Provider> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> values;
}
