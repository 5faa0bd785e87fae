// Stand-in for com.vungle.ads.internal.executor.l_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.executor;

/** An internal class of the SDK. */
public class l_2 {
}
