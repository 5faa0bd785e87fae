/*
 * Groups up to five untyped objects so one callback can carry them.
 */
package common;

/**
 * Plain holder that ties together the objects one callback needs; each user reads the fields it
 * set and casts them to the types it stored.
 */
public class Holder {
    public Object target;
    public Object value;
    public Object owner;
    public Object extra;
    public Object payload;

    public Holder() {
    }

    /**
     * Only target is set here; the other fields stay null until a user fills them.
     */
    public Holder(Object target) {
        this.target = target;
    }
}
