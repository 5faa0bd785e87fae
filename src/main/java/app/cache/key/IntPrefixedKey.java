/*
 * Wraps another Key together with an int, so that two loads differing only in that int get
 * distinct cache keys and compare unequal.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntPrefixedKey implements Key {
    public final Key key;
    public final int intValue;

    public IntPrefixedKey(int intValue, Key key) {
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The wrapped key's bytes go into the digest first, then the int as four big-endian bytes;
        // for example, 1 adds 00 00 00 01.
        key.updateDiskCacheKey(messageDigest);
        ByteBuffer keyPrefix = ByteBuffer.allocate(4).putInt(intValue);
        byte[] dataToDigest = keyPrefix.array();
        messageDigest.update(dataToDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntPrefixedKey) {
            IntPrefixedKey other = (IntPrefixedKey) o;
            return intValue == other.intValue && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, intValue);
    }
}
