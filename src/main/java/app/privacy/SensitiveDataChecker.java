/*
 * Decides from a view's input type alone whether its text is sensitive. isSensitive splits the
 * type into class and variation with the InputType masks, then matches them against the password,
 * e-mail, phone and person-name values.
 */
package app.privacy;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

/**
 * Tells views whose text must not be read: password fields and fields for e-mail, phone or
 * person names.
 */
public final class SensitiveDataChecker {

    private SensitiveDataChecker() {
    }

    public static boolean isSensitive(View view) {
        // Only TextView and its subclasses, such as EditText, have an input type; every other view
        // counts as not sensitive.
        if (!(view instanceof TextView)) {
            return false;
        }
        int type = ((TextView) view).getInputType();
        int variation = type & InputType.TYPE_MASK_VARIATION;
        // Phone fields count as sensitive whatever their variation.
        if ((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        // Variation values repeat across classes, so the number-password value is accepted only
        // with the number class. Example: TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD gives a
        // password variation and returns true.
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || ((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                        && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
    }
}
