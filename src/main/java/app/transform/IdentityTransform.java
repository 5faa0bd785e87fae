package app.transform;

import com.bumptech.glide.c_2;

import java.security.MessageDigest;

import app.image.ResourceTransformation;

import app.resource.Recyclable;

/**
 * Transformation that hands back the resource it was given, ignoring context, width and height.
 */
public final class IdentityTransform implements ResourceTransformation {
    public static final IdentityTransform IDENTITY = new IdentityTransform();

    /**
     * Adds nothing to the digest, so every use contributes the same cache key part.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public Recyclable transform(c_2 context, Recyclable resource, int width, int height) {
        return resource;
    }
}
