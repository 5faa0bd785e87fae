// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** The view that shows a native ad's media; an empty frame here. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only stores the content here, while the SDK's MediaView also displays that media.
        this.mediaContent = mediaContent;
    }
}
