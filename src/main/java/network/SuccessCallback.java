/*
 * Delivers the response body as a String when a request answers 200.
 */
package network;

/**
 * Receives the body of a request that answered 200.
 */
public interface SuccessCallback {
    void onSuccess(String body);
}
