/*
 * A no-argument callback for any failed request; it carries no detail of the failure.
 */
package net;

/**
 * Told when a request fails: no answer, an error status or an unreadable body.
 */
public interface FailCallback {
    void onFail();
}
