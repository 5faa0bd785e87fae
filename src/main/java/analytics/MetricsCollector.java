/*
 * Turns player analytics into android.media.metrics reports. SessionTracker, built here with this
 * object as its listener, calls onSessionActive to start a PlaybackMetrics builder and
 * onSessionFinished to send it. Meanwhile reportTrackChange and maybeUpdateTimeline send events or
 * fill in totals as data arrives, and every time is sent relative to startTimeMs on the
 * elapsedRealtime clock. Pending formats carry the id of the session they were seen in, and
 * canReportFormat compares that id with the tracker's current session, so a format from another
 * window is held back. hasUnreportedEvents is set whenever something is sent or recorded.
 */
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import holder.TaggedValue;

/**
 * Reports playback of one player to the platform's media metrics session (API 31 and above):
 * state, errors, network type and track changes as events, and per-session totals as
 * PlaybackMetrics when a session ends. The fields are read and updated by the event handler that
 * runs after each batch of player events.
 */
public final class MetricsCollector implements AnalyticsListener, SessionTracker.Listener {
    public final Context context;
    public final PlaybackSession playbackSession;
    /** Event times are reported relative to this. */
    public final long startTimeMs;
    public final SessionTracker sessionManager;

    /** Totals of the active session; null while no session is active. */
    public PlaybackMetrics.Builder metricsBuilder;
    public String activeSessionId;
    public int positionDiscontinuityReason;
    public int audioUnderrunCount;
    public ExoPlaybackException pendingPlayerError;
    public int ioErrorType;
    public boolean hasUnreportedEvents;
    public Format currentVideoFormat;
    public Format currentAudioFormat;
    public Format currentTextFormat;
    /** Formats seen in load events, tagged with their session id, not yet reported. */
    public TaggedValue pendingVideoFormat;
    public TaggedValue pendingAudioFormat;
    public TaggedValue pendingTextFormat;
    public int networkType;
    public boolean isSeeking;
    public boolean hasFatalError;
    public int currentState;

    /**
     * Scratch objects that maybeUpdateTimeline fills in place on each call, instead of allocating
     * new ones.
     */
    private final Timeline.Window window = new Timeline.Window();
    private final Timeline.Period period = new Timeline.Period();

    public MetricsCollector(Context context, PlaybackSession playbackSession) {
        // The application context is kept instead of the given one, so an activity passed in is
        // not held for the collector's lifetime.
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
        // realtimeMs values passed to reportTrackChange must come from this same elapsedRealtime
        // clock for the differences to mean anything.
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The tracker receives this object as its listener before the constructor finishes, so
        // session callbacks land here.
        this.sessionManager = new SessionTracker(this);
    }

    /**
     * A pending format is reported only when it belongs to the session now playing.
     */
    public boolean canReportFormat(TaggedValue pendingFormat) {
        // A null pending format gives false. With no current session, the id comparison against
        // null is also false.
        return pendingFormat != null && pendingFormat.tag.equals(sessionManager.currentSessionId);
    }

    /**
     * Reports that the track of trackType (0 audio, 1 video, 2 text) changed to format, or was
     * switched off when format is null. selectionReason 1 marks the first format of that type.
     */
    public void reportTrackChange(int trackType, long realtimeMs, Format format, int selectionReason) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(trackType)
                .setTimeSinceCreatedMillis(realtimeMs - startTimeMs);
        // A null format means the track was switched off, so only the off state is sent, without a
        // reason or any format details.
        if (format != null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            builder.setTrackChangeReason(toChangeReason(selectionReason));
            if (format.containerMimeType != null) {
                builder.setContainerMimeType(format.containerMimeType);
            }
            if (format.sampleMimeType != null) {
                builder.setSampleMimeType(format.sampleMimeType);
            }
            if (format.codecs != null) {
                builder.setCodecName(format.codecs);
            }
            // Numeric fields equal to Format.NO_VALUE are unknown, so they are left unset rather
            // than sent as a value.
            if (format.bitrate != Format.NO_VALUE) {
                builder.setBitrate(format.bitrate);
            }
            if (format.width != Format.NO_VALUE) {
                builder.setWidth(format.width);
            }
            if (format.height != Format.NO_VALUE) {
                builder.setHeight(format.height);
            }
            if (format.channelCount != Format.NO_VALUE) {
                builder.setChannelCount(format.channelCount);
            }
            if (format.sampleRate != Format.NO_VALUE) {
                builder.setAudioSampleRate(format.sampleRate);
            }
            if (format.language != null) {
                builder.setLanguage(format.language);
            }
            if (format.frameRate != Format.NO_VALUE) {
                builder.setVideoFrameRate(format.frameRate);
            }
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        hasUnreportedEvents = true;
        playbackSession.reportTrackChangeEvent(builder.build());
    }

    /**
     * Copies the duration and live flag of the window holding periodId into the session totals.
     * Does nothing without a period or when the period is not in the timeline.
     */
    public void maybeUpdateTimeline(Timeline timeline, MediaSource.MediaPeriodId periodId) {
        PlaybackMetrics.Builder builder = metricsBuilder;
        // Before any session is active there is no builder to fill, and without a period id there
        // is no window to look up.
        if (builder == null || periodId == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        // A period missing from this timeline leaves the totals unchanged.
        if (periodIndex == C.INDEX_UNSET) {
            return;
        }
        timeline.getPeriod(periodIndex, period);
        timeline.getWindow(period.windowIndex, window);
        // The duration is set only for a known, final length, because placeholder, dynamic and
        // live windows may still change or have no length at all.
        if (window.durationUs != C.TIME_UNSET && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
            builder.setMediaDurationMillis(window.getDurationMs());
        }
        // The playback type is set even when the duration was skipped, so a live window is still
        // reported as live.
        builder.setPlaybackType(window.isLive() ? PlaybackMetrics.PLAYBACK_TYPE_LIVE : PlaybackMetrics.PLAYBACK_TYPE_VOD);
        hasUnreportedEvents = true;
    }

    @Override
    public void onSessionActive(AnalyticsListener.EventTime eventTime, String sessionId) {
        if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
            // Ad periods are counted within the content session.
            return;
        }
        activeSessionId = sessionId;
        // Each active session starts from a fresh builder, replacing any builder still held from
        // before.
        metricsBuilder = new PlaybackMetrics.Builder()
                .setPlayerName("ExoPlayerLib")
                .setPlayerVersion("2.19.1");
        maybeUpdateTimeline(eventTime.timeline, eventTime.mediaPeriodId);
    }

    /**
     * The totals are sent once, when the active session ends, and then start again from zero.
     */
    @Override
    public void onSessionFinished(AnalyticsListener.EventTime eventTime, String sessionId) {
        // A finish for any session other than the active one, or after the totals were already
        // sent, is ignored.
        if (!sessionId.equals(activeSessionId) || metricsBuilder == null) {
            return;
        }
        // The underrun count lives in its own field and is copied in only here, just before
        // building.
        metricsBuilder.setAudioUnderrunCount(audioUnderrunCount);
        playbackSession.reportPlaybackMetrics(metricsBuilder.build());
        metricsBuilder = null;
        activeSessionId = null;
        audioUnderrunCount = 0;
        // The formats are cleared so the next session starts without formats carried over from
        // this one.
        currentVideoFormat = null;
        currentAudioFormat = null;
        currentTextFormat = null;
    }

    /**
     * Maps selection reasons to platform change reasons: 1 is initial, 2 manual and 3 adaptive.
     * Anything else, such as 0, becomes other.
     */
    private static int toChangeReason(int selectionReason) {
        switch (selectionReason) {
            case 1:
                return TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL;
            case 2:
                return TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL;
            case 3:
                return TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE;
            default:
                return TrackChangeEvent.TRACK_CHANGE_REASON_OTHER;
        }
    }
}
