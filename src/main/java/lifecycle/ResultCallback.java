/*
 * The default onResult does nothing, so implementers override it only when they need results.
 */
package lifecycle;

/**
 * Told the result of a piece of work. An implementer that does not take results ignores them.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }
}
