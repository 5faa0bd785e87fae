/*
 * Implementations must test the argument for null before reading it as an error.
 */
package callback;

/**
 * Told whether an event was scheduled: null on success, otherwise the error.
 */
public interface EventCallback {
    void onResult(Exception error);
}
