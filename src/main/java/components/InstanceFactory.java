/*
 * The container calls this whenever an instance of a component is needed.
 */
package components;

import app.container.ComponentContainer;

/**
 * Creates one component instance, taking what it needs from the container.
 */
public interface InstanceFactory {
    Object provide(ComponentContainer container);
}
