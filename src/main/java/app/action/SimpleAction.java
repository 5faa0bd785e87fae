/*
 * A callback interface with a single invoke(), so it can be written as a lambda.
 */
package app.action;

/**
 * An action with no arguments and no result.
 */
public interface SimpleAction {
    void invoke();
}
