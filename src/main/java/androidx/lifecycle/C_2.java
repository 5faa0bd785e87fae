/*
 * Holds one value with a version counter. j() stores a value, raises the version and passes every
 * observer through c(). c() gives the value to an observer only when the version that observer
 * last saw is behind the current one, and then records the new version on it. The hooks f() and
 * g() are empty here, for subclasses to fill in.
 */
package androidx.lifecycle;

import java.util.ArrayList;

/**
 * A value holder that tells its observers of each new value while they are active. a guards the
 * posted value f (k while none is pending); c counts active observers and d is set while that
 * count is being handled. f() and g() are told when the holder gains its first active observer or
 * loses its last one.
 */
public abstract class C_2 {
    static final Object k = new Object();

    public final Object a = new Object();
    public int c;
    public boolean d;
    public volatile Object f = k;
    public final ArrayList<B_2> observers = new ArrayList<>();
    private volatile Object data = k;
    /**
     * Starts at -1, so the first j() makes it 0. That is above any version an observer has
     * recorded, which is then at most -1.
     */
    private int version = -1;

    /** Told when the first observer becomes active. */
    public void f() {
    }

    /** Told when the last active observer becomes inactive. */
    public void g() {
    }

    /**
     * Sends the current value to one observer, if it is active and has not seen it yet.
     */
    public void c(B_2 wrapper) {
        if (!wrapper.c) {
            return;
        }
        // When wrapper.j() is false, wrapper.g(false) is called and nothing is sent, even if a
        // newer value is waiting.
        if (!wrapper.j()) {
            wrapper.g(false);
            return;
        }
        // Example: with version 2 and wrapper.d 1, the value is sent and d becomes 2; a second
        // call with no new j() then returns here. While data is still k, no value has been set, so
        // nothing is sent.
        if (wrapper.d >= version || data == k) {
            return;
        }
        wrapper.d = version;
        wrapper.b.onChanged(data);
    }

    /**
     * Sets a new value and sends it to every observer.
     */
    public void j(Object value) {
        version++;
        data = value;
        // Loops over a copy, so an observer that adds or removes observers from inside onChanged
        // does not cause a ConcurrentModificationException.
        for (B_2 wrapper : new ArrayList<>(observers)) {
            c(wrapper);
        }
    }
}
