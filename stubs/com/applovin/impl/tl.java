/*
 * Holds one immutable string in field a.
 */
package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK ad-response item (one parsed entry of an ad response).
 */
public final class tl {
    public final String a;

    public tl(String value) {
        this.a = value;
    }
}
