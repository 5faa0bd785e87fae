/*
 * Single-method interface, so a lambda taking the int step can implement it.
 */
package W;

/**
 * Told to take the given step; the shared task runner's fallback kind runs step 0.
 */
public interface e_2 {
    void n(int step);
}
