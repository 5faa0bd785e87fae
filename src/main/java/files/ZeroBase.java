/*
 * SizedBase subclass that always passes 0 to its parent; the int constructor ignores its argument.
 */
package files;

public class ZeroBase extends SizedBase {
    public ZeroBase() {
        super(0);
    }

    public ZeroBase(int i) {
        this();
    }
}
