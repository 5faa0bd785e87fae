/*
 * An immutable pair of a target and an argument, so both can be handed on and acted on together
 * later.
 */
package app.deferred;

/**
 * Work put off until its screen is ready: the screen and the value it is done with.
 */
public class DeferredAction {
    public final Object target;
    public final Object argument;

    public DeferredAction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
}
