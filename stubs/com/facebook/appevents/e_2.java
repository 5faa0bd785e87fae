// Stand-in for com.facebook.appevents.e_2 (Facebook SDK AppEvent): a plain local replacement; no network, no SDK.
package com.facebook.appevents;

/** One app event as the SDK records it. */
public class e_2 {
}
