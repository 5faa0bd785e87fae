/*
 * An immutable pair of ints, the main error code and its sub-code, both set only in the
 * constructor.
 */
package analytics;

/**
 * An error code for the platform's playback metrics, with its sub-code (0 when there is none).
 */
public final class PlaybackErrorCodes {
    public final int errorCode;
    public final int subErrorCode;

    public PlaybackErrorCodes(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
