// Stand-in for com.facebook.FacebookException (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

/** An error of the SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
