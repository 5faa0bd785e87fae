/*
 * Immutable outcome of one search step; callers switch on type and narrow the range with position
 * and timeUs.
 */
package extractor;

/**
 * Outcome of one search step. type is -3 (no target here), -2 (estimate too low), -1 (estimate
 * too high) or 0 (target found); position and timeUs are the values to narrow the range with.
 */
public final class SeekResult {
    public final int type;
    public final long position;
    public final long timeUs;

    public SeekResult(int type, long position, long timeUs) {
        this.type = type;
        this.position = position;
        this.timeUs = timeUs;
    }
}
