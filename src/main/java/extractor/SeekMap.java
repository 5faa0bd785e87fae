/*
 * Immutable bounds set once in the constructor: mapping turns a time into a target position, and
 * the floor and ceiling values fix the time and position range. Everything, durationUs included,
 * is stored as given, with no check that floor lies below ceiling.
 */
package extractor;

/**
 * The fixed bounds of a binary search: the mapping from time to target position, the floor and
 * ceiling target positions and the floor and ceiling byte positions.
 */
public final class SeekMap {
    public final SeekInput mapping;
    public final long durationUs;
    public final long floorTimeUs;
    public final long ceilingTimeUs;
    public final long floorPosition;
    public final long ceilingPosition;

    public SeekMap(SeekInput mapping, long durationUs, long floorTimeUs, long ceilingTimeUs, long floorPosition, long ceilingPosition) {
        this.mapping = mapping;
        this.durationUs = durationUs;
        this.floorTimeUs = floorTimeUs;
        this.ceilingTimeUs = ceilingTimeUs;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
    }
}
