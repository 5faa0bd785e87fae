// Stand-in for com.vungle.ads.internal.load.m_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.load;

/** An internal class of the SDK. */
public class m_2 {
}
