/*
 * A named queue; toString returns the name, so logs print it directly.
 */
package I8;

/**
 * A queue of tasks, known by its name.
 */
public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
