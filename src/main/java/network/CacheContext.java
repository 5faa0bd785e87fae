/*
 * Holds an untyped, replaceable context reference for the network cache.
 */
package network;

/**
 * Gives the network cache the context whose cache directory it uses.
 */
public class CacheContext {
    public Object context;

    public CacheContext(Object context) {
        this.context = context;
    }
}
