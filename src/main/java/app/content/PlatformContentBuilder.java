/*
 * Adapts the ContentBuilder interface to ContentInfoCompat.Builder. The clip and source are fixed
 * at construction, the link URI and extras are optional setters forwarded as given, and build
 * returns the finished ContentInfoCompat.
 */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import app.view.ContentBuilder;

/**
 * Builds content on API 31 and above, where the platform's ContentInfo backs the result.
 */
public final class PlatformContentBuilder implements ContentBuilder {
    private final ContentInfoCompat.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
