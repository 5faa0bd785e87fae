/*
 * Pairs a Toolbar with the window callback so that the toolbar's own menu can serve as the action
 * bar's options menu.
 */
package app.state;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a toolbar: its options menu is the toolbar's menu, and callback (the
 * window's callback) creates and prepares it.
 */
public final class PanelMenuHost {
    public final Toolbar toolbar;
    public final Window.Callback callback;

    public PanelMenuHost(Toolbar toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }

    /**
     * The menu is read from the toolbar on every call rather than stored, so it is always the
     * toolbar's current menu.
     */
    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
