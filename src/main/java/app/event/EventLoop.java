/*
 * Dispatches one player's analytics events. sendEvent makes the event time current, records it
 * with the collector under its flag, stamps it on the event and calls the event for each listener
 * in turn. Scheduler is a separate queue that batches posted work onto the player's looper.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import analytics.EventCollector;

/**
 * Sends analytics events of one player to its listeners. Each event is recorded under its flag
 * with its event time; the listeners are called at once, and scheduler runs follow-up work on the
 * player's thread.
 */
public final class EventLoop {

    /**
     * Runs posted work on the player's looper; flush runs what is pending at once.
     */
    public static final class Scheduler {
        private final Handler handler;
        private final ArrayList<Runnable> pending = new ArrayList<>();

        public Scheduler(Looper looper) {
            this.handler = new Handler(looper);
        }

        public synchronized void post(Runnable task) {
            // Each post also queues a flush. The first flush takes every pending task, so later
            // flushes may find the list empty and run nothing.
            pending.add(task);
            handler.post(this::flush);
        }

        public void flush() {
            ArrayList<Runnable> tasks;
            // Tasks run outside the lock, so a task may post again; its work then waits for the
            // next flush.
            synchronized (this) {
                tasks = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /**
     * A copy-on-write set iterates over a snapshot, so listeners added or removed during a send do
     * not disturb the loop.
     */
    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
    public final EventCollector collector = new EventCollector();
    public final Scheduler scheduler;
    private AnalyticsListener.EventTime current;

    public EventLoop(Looper looper, AnalyticsListener.EventTime initial) {
        this.scheduler = new Scheduler(looper);
        this.current = initial;
    }

    /**
     * The event time of the period now playing.
     */
    public AnalyticsListener.EventTime currentSession() {
        // Stays the initial event time until the first send.
        return current;
    }

    /**
     * Records eventTime under flag and sends the event to every listener.
     */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int flag, EventHandler event) {
        current = eventTime;
        collector.record(flag, eventTime);
        event.eventTime = eventTime;
        for (AnalyticsListener listener : listeners) {
            event.invoke(listener);
        }
    }
}
