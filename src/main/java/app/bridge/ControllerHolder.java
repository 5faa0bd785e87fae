/*
 * Mutable holder of one untyped controller reference, set and read by callers.
 */
package app.bridge;

/**
 * Holds the controller of a player screen.
 */
public class ControllerHolder {
    public Object controller;
}
