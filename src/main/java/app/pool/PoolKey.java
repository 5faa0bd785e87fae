package app.pool;

/**
 * A key object that is returned to its pool for reuse once the lookup that used it is done.
 */
public interface PoolKey {
}
