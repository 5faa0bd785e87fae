// Stand-in for com.facebook.appevents.r_2 (Facebook SDK PersistedEvents): events kept for a later
// flush; no SDK, nothing stored.
package com.facebook.appevents;

public final class r_2 {
}
