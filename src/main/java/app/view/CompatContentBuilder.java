/*
 * Collects the parts of a content payload in fields and, on build, copies them into an AndroidX
 * ContentInfoCompat.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds content below API 31: clip and source are set as fields before build. flags are the
 * content flags (0 for none).
 */
public final class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    /**
     * Only flags is set here; clip, linkUri and extras stay null and source stays 0 until
     * assigned.
     */
    public CompatContentBuilder(int flags) {
        this.flags = flags;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // Each call builds a fresh ContentInfoCompat from the current field values, so the builder
        // can be changed and built again.
        return new ContentInfoCompat.Builder(clip, source)
                .setFlags(flags)
                .setLinkUri(linkUri)
                .setExtras(extras)
                .build();
    }
}
