/*
 * Glide transformation that hands back the resource it receives, unchanged, and adds nothing to
 * the disk cache key.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransform implements Transformation {
    /**
     * A single shared instance suffices because the transformation holds no state.
     */
    public static final IdentityTransform IDENTITY = new IdentityTransform();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        // The same Resource object is returned, and width and height are ignored.
        return resource;
    }
}
