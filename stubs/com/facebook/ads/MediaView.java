// Stand-in for com.facebook.ads.MediaView (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

/** The view that shows an ad's media; an empty frame here. */
public class MediaView extends FrameLayout {
    public final AdViewConstructorParams mConstructorParams;
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;

    public MediaView(Context context) {
        super(context);
        this.mConstructorParams = new AdViewConstructorParams(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        this.mAdComponentViewApi = api;
    }
}
