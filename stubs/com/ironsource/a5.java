// Stand-in for com.ironsource.a5 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

/** An internal class of the SDK; its steps do nothing here. */
public class a5 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(a5 a, ImpressionDataListener listener, ImpressionData data) {
    }
}
