package appbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Connects a toolbar action bar's menu to the window: actionBar.toolbar shows the menu and
 * windowCallback is told when its panel opens and closes.
 */
public final class ToolbarMenuCallback {

    /**
     * The action bar that a toolbar stands in for.
     */
    public static final class ToolbarBar {
        /**
         * The toolbar that actually draws the bar and its menu.
         */
        public final Toolbar toolbar;

        public ToolbarBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final ToolbarBar actionBar;
    public final Window.Callback windowCallback;

    public ToolbarMenuCallback(ToolbarBar actionBar, Window.Callback windowCallback) {
        this.actionBar = actionBar;
        this.windowCallback = windowCallback;
    }
}
