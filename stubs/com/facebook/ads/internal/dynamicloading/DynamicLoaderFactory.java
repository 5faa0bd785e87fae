// Stand-in for com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.internal.api.MediaViewApi;

/** Gives the loader of the SDK's implementation; here one whose media view does nothing. */
public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    /** Makes the implementation objects of the SDK. */
    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return (params, mediaView) -> {
            };
        }
    }
}
