// Stand-in for com.adjust.sdk.AdjustAttribution (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

/** The attribution of this install; the stand-in never has one. */
public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String fbInstallReferrer;
}
