// Stand-in for com.vungle.ads.internal.util.x_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.util;

/** An internal class of the SDK. */
public class x_2 {
}
