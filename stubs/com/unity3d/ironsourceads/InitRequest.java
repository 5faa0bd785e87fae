// Stand-in for com.unity3d.ironsourceads.InitRequest (IronSource SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ironsourceads;

/** A request to start the SDK. */
public class InitRequest {
}
