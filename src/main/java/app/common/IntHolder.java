/*
 * An immutable int key whose equality and hash both come from value alone; the hash is value
 * itself, so equal holders land in the same bucket.
 */
package app.common;

/**
 * An int used as a key.
 */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntHolder && ((IntHolder) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
