/*
 * Maps each played window to a session with a random id and drives the listener. getSessionId and
 * updateSessions create sessions through getOrAdd, and updateSessions also picks the current one.
 * handleDiscontinuity and finishAllSessions remove sessions and report their end. All public
 * methods are synchronized, so listener callbacks run while the tracker's lock is held. A session
 * made only by getSessionId is never marked created, so it ends without a finish callback.
 */
package analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * Keeps the playback sessions of one player, one per played window, and tells the listener when a
 * session becomes the current one and when it finishes. Callers synchronize on the tracker while
 * they change the sessions themselves.
 */
public final class SessionTracker {

    /**
     * Told about session changes.
     */
    public interface Listener {
        void onSessionActive(AnalyticsListener.EventTime eventTime, String sessionId);

        void onSessionFinished(AnalyticsListener.EventTime eventTime, String sessionId);
    }

    public final Listener listener;
    /**
     * Sessions are keyed by their id; lookups by window go through a linear scan in getOrAdd.
     */
    public final HashMap<String, SessionEntry> sessions = new HashMap<>();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * Id of the session of the playing window. It is null before one is known, after an empty
     * timeline, or after that session finished.
     */
    public String currentSessionId;

    private final Timeline.Period period = new Timeline.Period();

    public SessionTracker(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the id of the session playing the window of periodId, creating the session when
     * there is none yet.
     */
    public synchronized String getSessionId(Timeline timeline, MediaSource.MediaPeriodId periodId) {
        // A session created here is not marked created, so it triggers no active or finished
        // callback until updateSessions sees its window.
        int windowIndex = timeline.getPeriodByUid(periodId.periodUid, period).windowIndex;
        return getOrAdd(windowIndex, periodId).id;
    }

    /**
     * Makes sure the window of the event has a session. When the event is about the window now
     * playing, that session becomes the current one. An empty timeline has no current session.
     */
    public synchronized void updateSessions(AnalyticsListener.EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            // An empty timeline clears the current id without finishing any session.
            currentSessionId = null;
            return;
        }
        SessionEntry session = getOrAdd(eventTime.windowIndex, eventTime.mediaPeriodId);
        session.isCreated = true;
        // Events about other windows only register their session. Activation is reported once per
        // change, so repeated events for the same current session stay silent.
        if (eventTime.windowIndex == eventTime.currentWindowIndex && !session.id.equals(currentSessionId)) {
            currentSessionId = session.id;
            listener.onSessionActive(eventTime, session.id);
        }
    }

    /**
     * After a position discontinuity, sessions whose window lies behind the new position finish.
     * The reason is not needed to tell which ones.
     */
    public synchronized void handleDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        Iterator<SessionEntry> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionEntry session = iterator.next();
            if (session.isFinishedAt(eventTime)) {
                // Removing through the iterator lets the map shrink during the loop without a
                // ConcurrentModificationException.
                iterator.remove();
                finish(eventTime, session);
            }
        }
        // After the old sessions end, the event's own window is registered and can become current.
        updateSessions(eventTime);
    }

    /**
     * Finishes every session, for example when the player is released.
     */
    public synchronized void finishAllSessions(AnalyticsListener.EventTime eventTime) {
        // Cleared before the loop, so the listener sees no current session during any of the
        // finish calls.
        currentSessionId = null;
        Iterator<SessionEntry> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionEntry session = iterator.next();
            iterator.remove();
            finish(eventTime, session);
        }
    }

    private void finish(AnalyticsListener.EventTime eventTime, SessionEntry session) {
        // Sessions never marked created were never reported active, so their end is not reported
        // either.
        if (!session.isCreated) {
            return;
        }
        // The current id is cleared first, so the listener never sees a finished session as
        // current.
        if (session.id.equals(currentSessionId)) {
            currentSessionId = null;
        }
        listener.onSessionFinished(eventTime, session.id);
    }

    private SessionEntry getOrAdd(int windowIndex, MediaSource.MediaPeriodId periodId) {
        // Without a period id the entry gets C.INDEX_UNSET and is matched by window index; with
        // one, it is matched by sequence number alone.
        long sequenceNumber = periodId == null ? C.INDEX_UNSET : periodId.windowSequenceNumber;
        for (SessionEntry session : sessions.values()) {
            boolean sameWindow = periodId == null
                    ? session.windowIndex == windowIndex
                    : session.windowSequenceNumber == sequenceNumber;
            if (sameWindow) {
                return session;
            }
        }
        // When nothing matches, a new entry is created with a random UUID as its id.
        SessionEntry session = new SessionEntry(UUID.randomUUID().toString(), windowIndex, sequenceNumber);
        sessions.put(session.id, session);
        return session;
    }
}
