// Stand-in for com.facebook.internal.x_2 (Facebook SDK list of dialog actions served by the gaming host): a plain local replacement; no network, no SDK.
package com.facebook.internal;

/** Dialog actions with a host of their own; none are known here, so every action uses the default host. */
public enum x_2 {
    ;

    /** The action's name. */
    public final String b;

    x_2(String b) {
        this.b = b;
    }
}
