// Stand-in for com.vungle.ads.internal.load.e_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.load;

import java.io.File;
import com.vungle.ads.internal.downloader.n_2;

/** An internal class of the SDK; its steps do nothing here. */
public class e_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(File file, e_2 e, n_2 request, i callback) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(i callback, n_2 request) {
    }
}
