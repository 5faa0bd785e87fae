/*
 * An immutable snapshot of the player's timeline, current media period and position in
 * microseconds, with the position where the last discontinuity began. PlayerImpl replaces the
 * whole object rather than editing it.
 */
package app.dispatch2;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * What the player is playing: the timeline, the period, its position and where the last jump
 * started.
 */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long positionUs;
    public final long discontinuityStartPositionUs;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long positionUs, long discontinuityStartPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    }
}
