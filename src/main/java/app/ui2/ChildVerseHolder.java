/*
 * Holds one child verse row's text view and container layout.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChildVerseHolder {
    public TextView verseText;
    public LinearLayout container;
}
