/*
 * Implementations feed keyBytes and the value into the given MessageDigest, which changes its
 * state.
 */
package Q;

import java.security.MessageDigest;

/**
 * Adds an option's key and value to a cache key digest.
 */
public interface s_2 {
    void d(byte[] keyBytes, Object value, MessageDigest digest);
}
