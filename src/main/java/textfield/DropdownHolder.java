/*
 * Keeps the text watcher and popup state of a dropdown field's end icon.
 */
package textfield;

/**
 * End-icon handler of a dropdown menu field: its text watcher and whether the popup is showing.
 */
public class DropdownHolder {
    public AutoCompleteHolder textWatcher;
    public boolean popupShowing;
    /** Whether the end icon shows the popup as open. */
    public boolean iconChecked;

    /**
     * Shows the end icon open while the popup is showing.
     */
    public void updatePopup(boolean showing) {
        // Only iconChecked changes here; popupShowing is left as it was.
        iconChecked = showing;
    }
}
