/*
 * Holds an int kind fixed at construction and nothing else.
 */
package job;

/**
 * Factory whose product is chosen by kind.
 */
public class TaggedFactory {
    public final int kind;

    public TaggedFactory(int kind) {
        this.kind = kind;
    }
}
