package player;

/**
 * A player that listeners are attached to; event handlers get it with each batch of events.
 */
public interface PlayerHandle {
}
