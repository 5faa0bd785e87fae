/*
 * Per-panel state: the fixed feature id, the menu shown, and whether the panel is open, which
 * starts false.
 */
package panel;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of a window (such as the options menu) and the menu shown in it.
 */
public class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
