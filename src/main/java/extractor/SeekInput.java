/*
 * Single mapping from timeUs to a target position.
 */
package extractor;

/**
 * Maps a target time to the position the binary search aims for.
 */
public interface SeekInput {
    long estimatePosition(long timeUs);
}
