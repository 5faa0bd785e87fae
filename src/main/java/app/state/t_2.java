/*
 * Tells the window callback when the action bar's menu closes, guarding against a close that
 * reports itself twice through re-entry.
 */
package app.state;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The action-bar side of an app-compat screen's window: g_4 is the window whose callback is told
 * when the action menu opens and closes.
 */
public class t_2 {
    public final Window g_4;
    private boolean closingActionMenu;

    public t_2(Window window) {
        this.g_4 = window;
    }

    /**
     * Tells the window callback that the action bar's menu (feature 108) closed, once per close.
     */
    public void o(MenuBuilder menu) {
        // If the callback closes the menu again while it is being told, the nested call returns
        // here, so the callback hears of one close only once.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = g_4.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        // Clearing the flag afterwards lets the next, separate close be reported.
        closingActionMenu = false;
    }
}
