/*
 * Declares one call that returns an Object computed while the store's lock is held.
 */
package sync;

/**
 * Work that runs while the store's lock is held; the result is handed back to the caller.
 */
public interface GuardedTask {
    Object execute();
}
