// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Information about a loaded ad. */
public class AdInfo {
}
