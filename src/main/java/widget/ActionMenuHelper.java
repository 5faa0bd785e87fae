/*
 * Pairs a menu with the presenter callback that goes with it, in two public mutable fields that
 * start out null and have no checks.
 */
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Presents a menu as action buttons; callback (may be null) is told when menus close or open a
 * submenu.
 */
public final class ActionMenuHelper {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
}
