/*
 * Both calls receive the affected MenuBuilder; implementers decide what a and g do with it.
 */
package B2;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu closes (a) and when a sub-menu opens (g, true when handled).
 */
public interface n_2 {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean g(MenuBuilder menu);
}
