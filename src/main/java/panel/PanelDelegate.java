/*
 * Keeps a window's panel states and turns the closing of a panel into an onPanelClosed call on the
 * window's callback. closePanel notifies first and only then marks the panel closed.
 */
package panel;

import android.view.Menu;
import android.view.Window;

/**
 * Keeps the menu panels of an activity window and reports when one closes.
 */
public class PanelDelegate {
    public Window window;
    public boolean hasActionBar;
    public boolean destroyed;
    public PanelState[] panels;

    /**
     * Tells the window callback that the panel's menu closed; nothing is told once the delegate
     * is destroyed.
     */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        // With no menu given, the panel's own menu is used; closePanel always passes null here.
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        // An already closed panel reports nothing, so closing it twice calls the callback only
        // once; this is why closePanel notifies before clearing isOpen.
        if (panel != null && !panel.isOpen) {
            return;
        }
        // A null window, callback or menu also skips the call.
        if (!destroyed && window != null && window.getCallback() != null && menu != null) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /**
     * Marks the panel closed; with doCallback the window callback is told as well.
     */
    public void closePanel(PanelState panel, boolean doCallback) {
        // The panel must not be null, since featureId and isOpen are read from it.
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
