/*
 * Two abstract methods, so implementers must be classes, not lambdas.
 */
package actions;

/**
 * Something that can be run once and put back to its starting state.
 */
public interface Closer {
    void invoke();

    void reset();
}
