/*
 * Holds the TextWatcherAdapter that a plain edit text's end icon uses.
 */
package textfield;

import com.google.android.material.internal.TextWatcherAdapter;

/**
 * End-icon handler of a plain edit text: the watcher it adds to the field.
 */
public class EditTextHolder {
    public TextWatcherAdapter textWatcher;
}
