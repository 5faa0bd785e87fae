// Stand-in for com.unity3d.services.store.core.api.Store (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.store.core.api;

/** The SDK's store bridge; its steps do nothing here. */
public class Store {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(Integer requestCode, String value) {
    }
}
