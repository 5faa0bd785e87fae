/*
 * Two-method interface; neither method takes arguments, and p returns nothing.
 */
package l1;

/**
 * Provides a value (e) and is told when it is no longer needed (p).
 */
public interface g_2 {
    Object e();

    void p();
}
