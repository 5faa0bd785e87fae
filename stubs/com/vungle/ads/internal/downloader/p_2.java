// Stand-in for com.vungle.ads.internal.downloader.p_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.downloader;

/** An internal class of the SDK. */
public class p_2 {
}
