package jobs;

/**
 * Told when a background load has finished; handed through to the loader that ends it.
 */
public interface CompletionHandler {
}
