/*
 * Pairs one source object with an int kind; both are final and are read directly by users.
 */
package A4;

/**
 * Supplies one value of the transport runtime's object graph; kind picks which.
 */
public final class q_2 {
    public final Object source;
    public final int kind;

    public q_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
