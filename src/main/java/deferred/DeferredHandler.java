/*
 * Single callback that receives the DeferredValue through forwardListener.
 */
package deferred;

/**
 * Receives a deferred value once it is available.
 */
public interface DeferredHandler {
    void forwardListener(DeferredValue listeners);
}
