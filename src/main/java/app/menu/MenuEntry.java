/*
 * Keeps one Toolbar and forwards collapseActionView to it, which closes the toolbar's expanded
 * action view.
 */
package app.menu;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar menu item whose action view is expanded.
 */
public final class MenuEntry {
    public final Toolbar toolbar;

    public MenuEntry(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void collapseActionView() {
        toolbar.collapseActionView();
    }
}
