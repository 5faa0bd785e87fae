/*
 * Delivers the response body as a String once a request succeeds.
 */
package net;

/**
 * Receives the body of a successful request.
 */
public interface ResponseCallback {
    void onSuccess(String body);
}
