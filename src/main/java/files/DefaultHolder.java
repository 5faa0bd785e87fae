/*
 * Plain holder with a no-argument constructor and an int constructor that ignores its value.
 */
package files;

public class DefaultHolder {
    public DefaultHolder() {
    }
    public DefaultHolder(int value) {
        this();
    }
}
