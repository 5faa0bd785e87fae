// Stand-in for com.facebook.p_2 (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

/** An error the Graph service answered with. */
public class p_2 extends i {
    /** The service's error. */
    public final FacebookRequestError b;

    public p_2(FacebookRequestError error, String message) {
        super(message);
        this.b = error;
    }
}
