/*
 * A mutable record of a PlaybackInfo with its acknowledgement count and optional discontinuity and
 * play-when-ready reasons. The two boolean flags say whether the matching reason fields hold a
 * value.
 */
package app.dispatch2;

/**
 * A new playback info from the playback thread, with the number of operations it acknowledges
 * and the reasons for a position jump or a play-when-ready change, if any.
 */
public final class PlaybackInfoUpdate {
    public PlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
