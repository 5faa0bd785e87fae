/*
 * Holds the source list that a media source reports to; sourceList is typed Object, so callers
 * cast it before use.
 */
package source;

/**
 * Forwards the events of one media source to the listener of the source list it belongs to.
 */
public class SourceEventRelay {
    /** The player.SourceList this source belongs to. */
    public Object sourceList;

    public SourceEventRelay(Object sourceList) {
        this.sourceList = sourceList;
    }
}
