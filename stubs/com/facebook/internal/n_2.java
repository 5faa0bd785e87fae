package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's feature-check callback: told whether a feature is enabled.
 */
public interface n_2 {
    void g(boolean enabled);
}
