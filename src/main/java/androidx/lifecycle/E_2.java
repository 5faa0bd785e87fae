/*
 * The callback that C_2.c() calls with each value an observer has not yet seen.
 */
package androidx.lifecycle;

/**
 * Receives the values of a live value holder.
 */
public interface E_2 {
    void onChanged(Object value);
}
