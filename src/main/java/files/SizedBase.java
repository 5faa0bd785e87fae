/*
 * Holds a size fixed at construction and never changed.
 */
package files;

/**
 * Base of objects created with a fixed size.
 */
public class SizedBase {
    public final int size;

    public SizedBase(int size) {
        this.size = size;
    }
}
