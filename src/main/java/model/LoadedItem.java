/*
 * Holds a loaded ad as an untyped object until it is taken from the cache.
 */
package model;

/**
 * An ad that finished loading and waits in the cache until it is shown.
 */
public class LoadedItem {
    public Object ad;
}
