/*
 * Bundles the three parts of committed keyboard content with a kind number into one immutable
 * value; every field is final and set only by the constructor, so a SharedAction never changes
 * after it is made.
 */
package shared;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by a keyboard, held as its three parts where the platform has no holder of
 * its own (before API 25). kind names the use.
 */
public final class SharedAction {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public SharedAction(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
