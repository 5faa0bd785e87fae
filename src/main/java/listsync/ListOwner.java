/*
 * Keeps its current items inside a final State object, whose list field can be replaced or changed
 * in place.
 */
package listsync;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns a list whose current items other views mirror.
 */
public class ListOwner {
    /**
     * The current items.
     */
    public static class State {
        public List<Object> items = new ArrayList<>();
    }

    public final State state = new State();
}
