package install;

/**
 * Waits for the install referrer to be read; it declares no methods of its own.
 */
public interface ReferrerListener {
}
