package pools;

/**
 * Holds the pool an ad request is served from.
 */
public interface PoolHolder {
}
