/*
 * An immutable record of one stored event. EventRow pairs a row id and a SendContext with an
 * Event, and Event holds the send data with a read-only snapshot of its metadata. Builder starts
 * from an existing Event's metadata and takes more name/value pairs. It then builds a new Event
 * that carries the other fields over and leaves the source event untouched.
 */
package app.callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dispatch.SendContext;

/**
 * A logged event as stored: its row id, the context it is sent under, and the event itself.
 */
public final class EventRow {
    public final long id;
    public final SendContext context;
    public final Event event;

    public EventRow(long id, SendContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    /**
     * The event: transport name, wall and uptime clocks, the payload bytes, an optional code and
     * its metadata.
     */
    public static final class Event {
        public final String transportName;
        public final long eventMillis;
        public final long uptimeMillis;
        public final byte[] payload;
        public final Integer code;
        public final Map<String, String> metadata;

        public Event(String transportName, long eventMillis, long uptimeMillis, byte[] payload,
                Integer code, Map<String, String> metadata) {
            this.transportName = transportName;
            this.eventMillis = eventMillis;
            this.uptimeMillis = uptimeMillis;
            // The payload array is kept as given, so an event and every copy built from it share
            // the same bytes.
            this.payload = payload;
            this.code = code;
            // The map is copied before it is wrapped, so later changes to the caller's map or to a
            // Builder's map never reach this event; a null map makes the HashMap copy throw.
            this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
        }

        /**
         * A builder that starts from this event, so metadata can be added to a copy.
         */
        public Builder toBuilder() {
            return new Builder(this);
        }
    }

    /**
     * Copies an event and adds metadata; a name added twice keeps the last value.
     */
    public static final class Builder {
        private final Event source;
        private final HashMap<String, String> metadata;

        Builder(Event source) {
            this.source = source;
            // This is a mutable copy of the source metadata, so addMetadata can put entries into
            // it without touching the source event.
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * The Event constructor copies the map again, so addMetadata calls made after build leave
         * events already built unchanged.
         */
        public Event build() {
            return new Event(source.transportName, source.eventMillis, source.uptimeMillis,
                    source.payload, source.code, metadata);
        }
    }
}
