/*
 * Declares the callback through which a provider that arrives later is handed to its waiter.
 */
package results;

import app.container.ComponentContainer;

/**
 * Waits for a provider that arrives later; deliver hands it over once it is set.
 */
public interface ResultListener {
    void deliver(ComponentContainer.Provider provider);
}
