/*
 * Plain mutable holder of one session's playback counters and the current ExoPlayer video Format,
 * with no logic of its own; callers update the fields directly.
 */
package app.analytics;

import com.google.android.exoplayer2.Format;

/**
 * Playback statistics of one session: the data type of the last load, the current video format,
 * and the dropped and played frame totals.
 */
public final class AnalyticsRecorder {
    public int lastDataType;
    public Format settings;
    public long droppedFrames;
    public long playedFrames;
}
