/*
 * Wraps the MenuBuilder of one open cascading submenu; the reference is fixed at construction.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An open submenu of a cascading menu popup: the submenu's menu.
 */
public final class SubmenuInfo {
    public final MenuBuilder menu;

    public SubmenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
