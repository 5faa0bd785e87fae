/*
 * A no-argument callback for a failed request; it carries no error detail.
 */
package network;

/**
 * Told when a request failed or answered other than 200.
 */
public interface FailCallback {
    void onFail();
}
