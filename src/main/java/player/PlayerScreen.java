/*
 * Gives a player screen its controls, which callers refresh after the screen's state changes.
 */
package player;

/**
 * Controller of a player screen; its controls are redrawn after a change.
 */
public class PlayerScreen {
    /**
     * The playback controls of the screen.
     */
    public interface Controls {
        void refresh();
    }

    public Controls controls;
}
