package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's fetched app settings. g: whether instrumentation is enabled
 * (never, here).
 */
public final class t_2 {
    public boolean g;
}
