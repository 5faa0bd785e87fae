// Stand-in for com.vungle.ads.internal.load.o_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.p_2;
import com.vungle.ads.internal.executor.l_2;
import com.vungle.ads.internal.util.x_2;

/** An internal class of the SDK; its steps do nothing here. */
public class o_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(m_2 m, x_2 tracker, p_2 downloader, l_2 executor) {
    }
}
