// Stand-in for com.facebook.FacebookRequestError (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

/** The error of a failed Graph request. */
public final class FacebookRequestError {
    /** The error code. */
    public final int c;
    /** The error type. */
    public final String f;
    private final String errorMessage;

    public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
        this.c = errorCode;
        this.f = errorType;
        this.errorMessage = errorMessage;
    }

    /** The error message. */
    public String c() {
        return errorMessage;
    }
}
