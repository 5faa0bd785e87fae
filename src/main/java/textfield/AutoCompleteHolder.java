/*
 * Extends TextWatcherAdapter to carry an untyped reference to the dropdown handler.
 */
package textfield;

import com.google.android.material.internal.TextWatcherAdapter;

/**
 * Watcher of an auto-complete field; dropdown is the handler of its dropdown menu.
 */
public class AutoCompleteHolder extends TextWatcherAdapter {
    public Object dropdown;
}
