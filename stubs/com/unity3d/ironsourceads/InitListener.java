// Stand-in for com.unity3d.ironsourceads.InitListener (IronSource SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Told whether the SDK started. */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed(IronSourceError error);
}
