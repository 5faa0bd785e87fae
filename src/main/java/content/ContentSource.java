/*
 * Exposes the clip, source and flags of inserted content, and also the platform ContentInfo object
 * itself.
 */
package content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a payload of content inserted into a view (Android 12+ ContentInfo).
 */
public interface ContentSource {
    ClipData getClip();

    ContentInfo getWrapped();

    int getSource();

    int getFlags();
}
