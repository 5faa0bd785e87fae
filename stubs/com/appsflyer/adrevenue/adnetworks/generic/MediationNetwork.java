// Stand-in for com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.adrevenue.adnetworks.generic;

/** The mediation networks ad revenue can come from. */
public enum MediationNetwork {
    googleadmob,
    applovinmax,
    ironsource,
    custom_mediation
}
