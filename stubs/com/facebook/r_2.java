// Stand-in for com.facebook.r_2 (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

/** Told of the response to a Graph request. */
public interface r_2 {
    void a(x_2 response);
}
