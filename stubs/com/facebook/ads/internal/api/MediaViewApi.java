// Stand-in for com.facebook.ads.internal.api.MediaViewApi (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

/** The implementation behind a media view. */
public interface MediaViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
