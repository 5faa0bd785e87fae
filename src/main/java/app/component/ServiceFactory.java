/*
 * A callback that builds one service from dependencies it asks the container for.
 */
package app.component;

import app.container.ComponentContainer;

/**
 * Creates a service, taking its dependencies from the container.
 */
public interface ServiceFactory {
    Object createService(ComponentContainer container);
}
