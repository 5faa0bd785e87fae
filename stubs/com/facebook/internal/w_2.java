// Stand-in for com.facebook.internal.w_2 (Facebook SDK fetched app settings): a plain local replacement; no network, no SDK.
package com.facebook.internal;

/** Settings fetched for an app; none are fetched here. */
public class w_2 {
    public k_2 e;

    /** The settings fetched for applicationId; always null, as nothing is fetched. */
    public static w_2 b(String applicationId) {
        return null;
    }
}
