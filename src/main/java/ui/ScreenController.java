/*
 * Links a screen controller to its parent controller and to the holder of its layout.
 */
package ui;

/**
 * Controls one screen part; parent is the controller it belongs to and holder keeps its layout.
 */
public final class ScreenController {
    public ScreenController parent;
    public Object holder;
}
