/*
 * Holds one flag telling whether a cascading submenu is closing without animation.
 */
package menu;

/**
 * A popup that shows menus in cascading windows. closingImmediately is set while a submenu closes
 * without animation.
 */
public final class MenuPopup {
    public boolean closingImmediately;
}
