// Stand-in for com.facebook.i (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

/** The SDK error under its shrunk name. */
public class i extends FacebookException {
    public i(String message) {
        super(message);
    }
}
