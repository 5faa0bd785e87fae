/*
 * Seven untyped, mutable provider slots, all set after construction.
 */
package n;

/**
 * The providers of the transport runtime's uploader: context, clock, event store, backend
 * registry and the stores the uploader reads.
 */
public final class N0_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
}
