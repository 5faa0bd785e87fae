/*
 * Toggles an exposed drop-down's list from its end icon: onIconClick closes a showing popup, and
 * otherwise focuses the text view and opens the list.
 */
package app.endicon;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The drop-down end icon of an exposed drop-down menu: a click opens or closes the list.
 */
public final class DropdownIconHandler {
    public final TextInputLayout layout;

    public DropdownIconHandler(TextInputLayout layout) {
        this.layout = layout;
    }

    public static void onIconClick(DropdownIconHandler handler, AutoCompleteTextView view) {
        // With no view to act on, the click does nothing.
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
    }
}
