// Stand-in for com.applovin.impl.sdk.c_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk;

import java.io.File;

/** An internal class of the SDK; its steps do nothing here. */
public class c_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(c_2 c, File file, c_3 options, a_2 callback) {
    }

    /** An ad event of the SDK. */
    public static class a_2 {
    }

    /** Told of ad events. */
    public interface b_2 {
        void a(a_2 event);
    }

    /** Options of an SDK step. */
    public static class c_3 {
    }
}
