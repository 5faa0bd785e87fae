/*
 * A value key for looking up components; equality needs both classes to be equal and the hash
 * mixes both, so the key works in a hash map.
 */
package app.component;

/**
 * A component type together with the qualifier annotation that tells two instances of that type
 * apart (for example a background and a UI Executor).
 */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey key = (QualifiedKey) other;
        return qualifier.equals(key.qualifier) && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        // Example: a qualifier hash of 2 and a type hash of 5 give 31 * 2 + 5 = 67, so swapping
        // the two classes changes the hash.
        return 31 * qualifier.hashCode() + type.hashCode();
    }
}
