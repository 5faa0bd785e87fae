/*
 * Immutable NativeAd.Image that returns the drawable, URI and scale given to its constructor. It
 * lets icons from the newer native ad API be handed to the older mapper interface.
 */
package ads2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public final Drawable drawable;
    public final double scale;
    public final Uri uri;

    /**
     * No argument is checked, so the drawable and URI may be null; the getters return whatever was
     * passed.
     */
    public NativeAdImage(Drawable drawable, Uri uri, double d) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = d;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final double getScale() {
        return this.scale;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Uri getUri() {
        return this.uri;
    }
}
