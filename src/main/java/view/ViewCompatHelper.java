/*
 * Holds a shared weak-keyed map of per-view state for the view helpers.
 */
package view;

import java.util.WeakHashMap;

/**
 * Per-view state kept by the view helpers, held weakly so views can be collected.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
