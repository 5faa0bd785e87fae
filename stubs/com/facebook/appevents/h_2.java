// Stand-in for com.facebook.appevents.h_2 (Facebook SDK AppEventQueue): collects app events in
// memory; a flush drops them, so nothing leaves the process. No SDK, no network.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class h_2 {
    /** The queued events by app and token. */
    public static final EventCollection a = new EventCollection();
    /** Runs the timed flush. */
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    /** The pending timed flush, null while none is scheduled. */
    public static volatile ScheduledFuture<?> c;
    /** The timed flush. */
    public static final Runnable d = () -> {
        c = null;
        d(n_2.TIMER);
    };

    private h_2() {
    }

    /** Flushes the queue: the events are dropped, as there is no server to send them to. */
    public static void d(n_2 reason) {
        synchronized (a) {
            a.clear();
        }
    }

    /** Queued events grouped by app and token. */
    public static final class EventCollection {
        private final Map<b_2, EventStats> stats = new HashMap<>();

        public synchronized EventStats getOrCreateStats(b_2 key) {
            EventStats entry = stats.get(key);
            if (entry == null) {
                entry = new EventStats();
                stats.put(key, entry);
            }
            return entry;
        }

        public synchronized int getEventCount() {
            int count = 0;
            for (EventStats entry : stats.values()) {
                count += entry.events.size();
            }
            return count;
        }

        synchronized void clear() {
            stats.clear();
        }
    }

    /** The events of one app and token. */
    public static final class EventStats {
        final List<e_2> events = new ArrayList<>();

        public synchronized void a(e_2 event) {
            events.add(event);
        }
    }
}
