/*
 * Links the audio renderer to its player through a listener object. Both links are final, so they
 * are fixed when built.
 */
package audio;

import app.dispatch2.PlayerImpl;

/**
 * The audio renderer's link back to the player, through the listener it reports to.
 */
public class PlayerController {
    public final Listener listener;

    public PlayerController(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the renderer's events on behalf of the player.
     */
    public static class Listener {
        public final PlayerImpl player;

        public Listener(PlayerImpl player) {
            this.player = player;
        }
    }
}
