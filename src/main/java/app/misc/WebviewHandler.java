/*
 * Holds the TextView passed to its constructor in a final field that never changes.
 */
package app.misc;

import android.widget.TextView;

/**
 * Works on the text view a web page's text is shown in.
 */
public final class WebviewHandler {
    public final TextView view;

    public WebviewHandler(TextView view) {
        this.view = view;
    }
}
