/*
 * Holds the content view of a screen layout.
 */
package ui;

import android.view.View;

/**
 * A screen layout; contentView is the view that shows its content.
 */
public final class ScreenLayout {
    public View contentView;
}
