/*
 * A single-method task interface whose execute() carries out work that was posted earlier.
 */
package app.dispatch2;

/**
 * Work that is posted now and run later.
 */
public interface DeferredTask {
    void execute();
}
