/*
 * Assertion helper for dialogs, sheets and popups. It checks the window's pixel width against
 * 280dp, then for each control that it is shown with a size, lies wholly within the window's
 * bounds and, for a TextView, has text.
 */
package com.code.bibleproject;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

/** What a user needs of a dialog, sheet or popup window: a usable width, and each control whole inside it, labelled. */
public final class WindowChecks {
    private WindowChecks() {
    }

    /** The window (a decor view) is 280dp wide or more; each control is shown whole inside it, a label with its text. */
    public static void usable(View window, View... controls) {
        // 280dp becomes pixels through the display density: at density 2.0 the window needs at
        // least 560 px.
        assertTrue("window " + window.getWidth() + " px wide", window.getWidth() >= 280 * window.getResources().getDisplayMetrics().density);
        for (View control : controls) {
            // Each control needs a resource id, since getResourceEntryName throws
            // Resources.NotFoundException for an id it cannot find.
            String name = control.getResources().getResourceEntryName(control.getId());
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(name + " is not shown", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
            // The location and the window size are both measured in the window's own coordinates,
            // so a control cut off at any edge fails.
            assertTrue(name + " is not inside its window", at[0] >= 0 && at[1] >= 0
                    && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
            if (control instanceof TextView) {
                assertTrue(name + " has no label", ((TextView) control).getText().length() > 0);
            }
        }
    }
}
