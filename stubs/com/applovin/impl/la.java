// Stand-in for com.applovin.impl.la (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

import java.util.List;

/** An internal class of the SDK; its steps do nothing here. */
public class la {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(la l, ka token, Object value, List<String> values) {
    }
}
