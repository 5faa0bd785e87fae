/*
 * Single-method interface; release is the only call it declares.
 */
package executor;

/**
 * Released once the work it guards has run, whether or not the work threw.
 */
public interface Cleanup {
    void release();
}
