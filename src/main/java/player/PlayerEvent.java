/*
 * Describes a player-view event by its source, whose holder field carries the screen's controller.
 */
package player;

/**
 * An event from a player view; source says where it came from.
 */
public class PlayerEvent {
    /**
     * Where an event came from: holder keeps the screen's controller.
     */
    public static class Source {
        public Object holder;
    }

    public Source source;
}
