/*
 * An interface for receiving event bundles, plus a static helper that passes a context and an
 * event name to m_2.b.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.m_2;

/**
 * Receives analytics events; log records a named event for a screen.
 */
public interface EventLogger {
    void logEvent(Bundle bundle);

    /**
     * Records the named event without parameters.
     */
    static void log(Context context, String event) {
        m_2.b(context, event);
    }
}
