package pooling;

/**
 * A reusable item; released items go back to a small pool and are handed out again.
 */
public final class PooledItem {
}
