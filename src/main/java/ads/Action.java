/*
 * Declares one no-argument callback, invoke, that callers run to signal an event.
 */
package ads;

public interface Action {
    void invoke();
}
