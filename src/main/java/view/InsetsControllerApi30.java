/*
 * Holds a window and the platform insets controller taken from it at construction, for API 30 and
 * later.
 */
package view;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Controls the system bars of a window from API 30 on, through the platform's controller.
 */
public class InsetsControllerApi30 {
    public final Window window;
    public final WindowInsetsController controller;

    public InsetsControllerApi30(Window window) {
        this.window = window;
        this.controller = window.getInsetsController();
    }
}
