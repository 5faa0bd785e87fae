/*
 * Turns any non-null object into a cache Key: equality and hashing follow the object, while the
 * disk-cache digest uses its toString text.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.util.AppUtils;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        AppUtils.requireNonNullWithMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk-cache bytes come from toString encoded with the Key charset, so two objects
        // with the same text share a disk entry even when equals tells them apart.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
