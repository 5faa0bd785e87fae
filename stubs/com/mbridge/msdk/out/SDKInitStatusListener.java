// Stand-in for com.mbridge.msdk.out.SDKInitStatusListener (Mintegral (MBridge) SDK): a plain local replacement; no network, no SDK.
package com.mbridge.msdk.out;

/** Told whether the SDK started. */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
