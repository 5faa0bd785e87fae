/*
 * One step of an interpolated binary search over byte positions. The constructor stores the bounds
 * and computes nextPosition at once. computeNextEstimate receives lowTimeUs and highTimeUs as its
 * byte bounds, so the estimate always lies between them.
 */
package extractor;

/**
 * State of one running binary search. lowPosition and highPosition bound the target value, while
 * lowTimeUs and highTimeUs bound the byte range in which it lies; nextPosition is the byte
 * position to read next.
 */
public final class SearchState {
    public final long targetTimeUs;
    public final long targetPosition;
    public long lowPosition;
    public long highPosition;
    public long lowTimeUs;
    public long highTimeUs;
    public long nextPosition;
    /** Approximate bytes per frame, stepped back from each estimate. */
    public long timeBase;

    public SearchState(long targetTimeUs, long targetPosition, long lowPosition, long highPosition, long lowTimeUs, long highTimeUs) {
        this.targetTimeUs = targetTimeUs;
        this.targetPosition = targetPosition;
        this.lowPosition = lowPosition;
        this.highPosition = highPosition;
        this.lowTimeUs = lowTimeUs;
        this.highTimeUs = highTimeUs;
        // timeBase is still 0 when this runs, so the first estimate steps back by no frame.
        this.nextPosition = computeNextEstimate(targetPosition, lowPosition, highPosition, lowTimeUs, highTimeUs, timeBase);
    }

    /**
     * Interpolates the byte position of the target between the two bounds, steps back by one frame
     * and by a twentieth of the distance, and keeps the result inside the byte range.
     */
    public static long computeNextEstimate(long targetPosition, long lowPosition, long highPosition, long lowBytes, long highBytes, long bytesPerFrame) {
        // A range that can no longer be split is read from its start.
        if (lowBytes + 1 >= highBytes || lowPosition + 1 >= highPosition) {
            // The guard also keeps highPosition minus lowPosition at 2 or more, so the division
            // below never divides by zero.
            return lowBytes;
        }
        long distance = targetPosition - lowPosition;
        float bytesPerUnit = (float) (highBytes - lowBytes) / (highPosition - lowPosition);
        long bytesToSkip = (long) (distance * bytesPerUnit);
        long margin = bytesToSkip / 20;
        // Example: target 500 between positions 0 and 1000, bytes 0 to 10000, 100 bytes a frame:
        // 500 × 10 = 5000 to skip, margin 250, estimate 5000 − 100 − 250 = 4650.
        long estimate = lowBytes + bytesToSkip - bytesPerFrame - margin;
        // A target past either position bound, or a large step-back, is clamped to the range
        // lowBytes to highBytes − 1.
        return Math.max(lowBytes, Math.min(estimate, highBytes - 1));
    }
}
