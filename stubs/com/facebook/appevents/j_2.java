// Stand-in for com.facebook.appevents.j_2 (Facebook SDK AppEventsLogger.FlushBehavior); no SDK.
package com.facebook.appevents;

public enum j_2 {
    AUTO,
    EXPLICIT_ONLY
}
