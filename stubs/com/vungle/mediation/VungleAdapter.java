// Stand-in for com.vungle.mediation.VungleAdapter (Vungle adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.vungle.mediation;

/** The Vungle rewarded adapter; used as the key of its request extras. */
public final class VungleAdapter {
}
