/*
 * decorate returns a GroupHolder, so a backend may hand back a different event object.
 */
package backendfactory;

import transport.GroupHolder;

/**
 * A delivery backend; before an event is stored it may add its own metadata to it.
 */
public interface BackendFactory {
    GroupHolder decorate(GroupHolder event);
}
