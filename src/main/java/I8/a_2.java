/*
 * Subclasses supply a; c_2's static a runs it and then nulls c, even when it throws.
 */
package I8;

/**
 * A task of the task runner: its name, the queue it is in (c, null once done) and the work it
 * runs.
 */
public abstract class a_2 {
    public final String name;
    public b_2 c;

    protected a_2(String name) {
        this.name = name;
    }

    /**
     * Runs the task once.
     */
    public abstract void a();
}
