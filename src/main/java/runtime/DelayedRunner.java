package runtime;

/**
 * Runs delayed work for a tracker; it declares no methods of its own.
 */
public interface DelayedRunner {
}
