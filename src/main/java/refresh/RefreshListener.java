package refresh;

/**
 * Marks a callback that a screen refreshes its content from; it takes no calls of its own.
 */
public interface RefreshListener {
}
