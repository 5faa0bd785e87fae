/*
 * Groups three untyped references for one load; callers cast them back to use them.
 */
package tasks;

/**
 * One ad load in flight: the cache it goes to, its key and the item being loaded.
 */
public class PendingLoad {
    public Object cache;
    public Object key;
    public Object item;
}
