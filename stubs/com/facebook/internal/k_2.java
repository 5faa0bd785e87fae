// Stand-in for com.facebook.internal.k_2 (Facebook SDK app settings entry): a plain local replacement; no network, no SDK.
package com.facebook.internal;

/** One entry of the settings fetched for an app. */
public class k_2 {
    /** Source of the default entry. */
    public static final k_2 d = new k_2();

    /** The default entry, used when no settings were fetched. */
    public k_2 v() {
        return this;
    }
}
