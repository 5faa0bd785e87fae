/*
 * Two callbacks on a MenuBuilder: one for each selected item and one for when the menu's mode
 * changes.
 */
package m;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu item is selected (n, true when handled) and when the menu's mode changes (c).
 */
public interface x_2 {
    boolean n(MenuBuilder menu, MenuItem item);

    void c(MenuBuilder menu);
}
