/*
 * Wraps a keyboard's committed content in the platform InputContentInfo, built directly from the
 * three values given.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by a keyboard, held by the platform's InputContentInfo (API 25 and up).
 */
public final class ContentInfoApi25 {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
