// Stand-in for com.mbridge.msdk.out.MBridgeSDKFactory (Mintegral (MBridge) SDK): a plain local replacement; no network, no SDK.
package com.mbridge.msdk.out;

import android.content.Context;

/** Gives the SDK; its consent settings are kept in memory only. */
public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    /** The SDK's settings. */
    public static final class MBridgeSDK {
        private int consentStatus;
        private boolean doNotTrack;

        /**
         * Only stored, and never read; the SDK applies the consent it is given.
         */
        public void setConsentStatus(Context context, int status) {
            this.consentStatus = status;
        }

        public void setDoNotTrackStatus(Context context, boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
        }
    }
}
