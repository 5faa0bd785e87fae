/*
 * Holds the AutoCompleteHolder watcher used by a text input field's end icon.
 */
package textfield;

/**
 * End-icon handler of a text input field: the watcher it adds to the field.
 */
public class TextInputHolder {
    public AutoCompleteHolder textWatcher;
}
