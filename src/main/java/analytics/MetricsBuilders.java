/*
 * Static factories for the android.media.metrics builders, so callers reach these API 31 classes
 * through one place. The private constructor keeps the class from being instantiated.
 */
package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;

/**
 * Builders for the events reported to the platform's media metrics session (API 31 and above).
 */
public final class MetricsBuilders {

    private MetricsBuilders() {
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    /**
     * Each of these calls returns a new, empty builder.
     */
    public static PlaybackErrorEvent.Builder errorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder networkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackStateEvent.Builder stateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
