/*
 * Keeps a late-set provider and a waiting listener for one value; readers compare provider with
 * the shared EMPTY instance to tell whether it is set.
 */
package slots;

import app.container.ComponentContainer;

import results.ResultListener;

/**
 * A provider that arrives later and may be set only once. Until then it holds EMPTY, and a
 * listener registered in the meantime is told when the provider is set.
 *
 * @param <T> the type of the value provided
 */
public final class ProviderSlot<T> {
    /** The provider of a slot that is not set yet; it gives null. */
    public static final ComponentContainer.Provider EMPTY = () -> null;

    /** Told once when the provider is set; null when nobody waits. */
    public ResultListener listener;
    /**
     * Volatile so a provider set on one thread is seen by readers on other threads without a lock.
     */
    public volatile ComponentContainer.Provider provider = EMPTY;
}
