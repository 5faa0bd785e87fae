// Stand-in for com.facebook.appevents.n_2 (Facebook SDK FlushReason); no SDK.
package com.facebook.appevents;

public enum n_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
