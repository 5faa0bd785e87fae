/*
 * Holds only the TextInputLayout whose end icon clears its field; no click handling is written in
 * this class.
 */
package app.endicon;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field: a click empties the field.
 */
public final class ClearTextIconHandler {
    public final TextInputLayout layout;

    public ClearTextIconHandler(TextInputLayout layout) {
        this.layout = layout;
    }
}
