/*
 * Checks equality, hashCode and the bytes that updateDiskCacheKey writes, first for two keys with
 * the same version and then for two with different versions.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.MessageDigest;

import org.junit.Test;

/**
 * The image signature the story and notification images load with: the same content version must
 * find the cached image, a new version must not.
 */
public class ObjectKeyTest {
    private static byte[] digest(ObjectKey key) throws Exception {
        // A fresh MessageDigest on each call keeps one key's bytes from mixing into another key's
        // digest.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void sameVersionIsTheSameKeyAndANewVersionIsAnother() throws Exception {
        assertEquals(new ObjectKey(3), new ObjectKey(3));
        assertEquals(new ObjectKey(3).hashCode(), new ObjectKey(3).hashCode());
        assertArrayEquals(digest(new ObjectKey(3)), digest(new ObjectKey(3)));
        assertFalse(new ObjectKey(3).equals(new ObjectKey(4)));
        // Different versions must write different bytes; otherwise both would reduce to one
        // SHA-256 digest.
        assertFalse(java.util.Arrays.equals(digest(new ObjectKey(3)), digest(new ObjectKey(4))));
    }
}
