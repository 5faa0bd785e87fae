/*
 * Holds one controller reference, typed only as Object and fixed at construction.
 */
package wrapper;

/**
 * Refers to the controller (a reward.RewardController) a task works for.
 */
public class ControllerRef {
    public final Object controller;

    public ControllerRef(Object controller) {
        this.controller = controller;
    }
}
