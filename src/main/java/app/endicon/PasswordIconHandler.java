/*
 * Tells from a field's transformation method whether its text is masked.
 */
package app.endicon;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The show/hide end icon of a password field.
 */
public final class PasswordIconHandler {
    public final TextInputLayout layout;

    public PasswordIconHandler(TextInputLayout layout) {
        this.layout = layout;
    }

    /** True while the field masks its text. */
    public static boolean isPasswordHidden(PasswordIconHandler handler) {
        EditText editText = handler.layout.getEditText();
        // A layout with no EditText counts as not hidden; any subclass of
        // PasswordTransformationMethod counts as hidden.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
