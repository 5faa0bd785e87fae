/*
 * Decides once, when built, whether a toolbar has an expanded action view, and wraps the toolbar
 * as a MenuEntry if so.
 */
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

import app.menu.MenuEntry;

/**
 * Gives access to a toolbar's expanded action-view item; expandedItem is null when none is
 * expanded.
 */
public final class ExpandedItemPresenter {
    public final MenuEntry expandedItem;

    public ExpandedItemPresenter(Toolbar toolbar) {
        // Later expansion or collapse of the toolbar is not reflected in expandedItem.
        this.expandedItem = toolbar.hasExpandedActionView() ? new MenuEntry(toolbar) : null;
    }
}
