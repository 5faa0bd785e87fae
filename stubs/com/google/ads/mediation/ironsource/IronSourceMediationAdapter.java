// Stand-in for com.google.ads.mediation.ironsource.IronSourceMediationAdapter (IronSource adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

/** The IronSource adapter for AdMob mediation; only its started flag is used. */
public final class IronSourceMediationAdapter {
    /** Whether the IronSource SDK has started. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
}
