// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

/** Image loading of the SDK; there is nothing to load here. */
public class ImageViewUtils {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void d(j_2 sdk, String url, ImageView imageView, Uri uri) {
    }
}
