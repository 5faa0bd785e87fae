// Stand-in for the Facebook SDK's automatic advanced matching observer (the part that reads text
// fields to match user data): a plain local replacement; no field is read, nothing is recorded or
// sent.
package fields;

import android.widget.EditText;

/** Watches the text fields of the current screen for user data. */
public final class FieldListener {
    /** Takes one text field; advanced matching is off here, so its text is not read. */
    public void register(EditText field) {
    }
}
